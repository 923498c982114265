/*
 * Lets a caller ask whether a view can still scroll for a given direction code.
 */
package cn.selmezo.sjdp.widget;

public interface Slideable {
	public boolean canScroll(int position);
}
