/*
 * Callbacks a PullRefreshView makes when a refresh or load starts.
 */
package cn.selmezo.sjdp.common.widget.pullrefreshview;

/**
 * 下拉刷新、上拉加载的回调
 */
public interface PullRefreshListener {
	void onRefresh(PullRefreshView refreshView);

	void onLoadMore(PullRefreshView refreshView);
}
