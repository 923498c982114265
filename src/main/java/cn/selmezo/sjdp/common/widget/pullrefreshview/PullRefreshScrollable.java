/*
 * Single query: whether a view can scroll further in a direction.
 */
package cn.selmezo.sjdp.common.widget.pullrefreshview;

/**
 * A child that can still scroll in the given direction keeps the drag for itself.
 */
public interface PullRefreshScrollable {
	boolean canScroll(int direction);
}
