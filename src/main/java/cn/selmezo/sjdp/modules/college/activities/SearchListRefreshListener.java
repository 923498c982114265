/*
 * Connects the pull-to-refresh list to the search activity's paging state: a refresh resets page
 * and allLoaded before loading, and load-more is skipped once allLoaded is set.
 */
package cn.selmezo.sjdp.modules.college.activities;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * Pull-down loads page 0 again; scrolling to the end loads the next page until the last one.
 */
class SearchListRefreshListener implements PullRefreshListener {
	final ArticleSearchListActivity activity;

	SearchListRefreshListener(ArticleSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		// Both fields are reset before loadData, so the request built from page asks for the first
		// page again.
		activity.page = 0;
		activity.allLoaded = false;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		if (activity.allLoaded) {
			// Ending the pull-up here tells the list that no request follows.
			activity.refreshListView.onPullUpRefreshComplete();
		} else {
			activity.loadData();
		}
	}
}
