/*
 * Keeps pageNumber in step with the request. A refresh sets it to 0, and a load-more bumps it
 * before loadPage builds the url. From page 1, a load-more asks for page 2, and if that fails
 * ListHandler sets it back to 1.
 */
package cn.selmezo.sjdp.modules.project;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * 下拉刷新加载第一页，上拉加载下一页
 */
class SortListRefreshListener implements PullRefreshListener {
	final ProjectSortListActivity activity;

	SortListRefreshListener(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		activity.pageNumber = 0;
		activity.loadPage(activity.pageNumber);
		new SortListLoadThread(activity).start();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		activity.pageNumber++;
		activity.loadPage(activity.pageNumber);
		new SortListLoadThread(activity).start();
	}
}
