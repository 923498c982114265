package cn.selmezo.sjdp.common.widget.pullrefreshview;

/**
 * Same two callbacks as PullRefreshListener, under the name some listeners implement.
 */
public interface OnRefreshListener extends PullRefreshListener {
}
