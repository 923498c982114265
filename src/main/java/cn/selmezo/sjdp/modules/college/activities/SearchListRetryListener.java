/*
 * Retries from the search list's loading row by going through the list's own pull refresh.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the loading row starts the pull-down load again.
 */
class SearchListRetryListener implements OnViewClickListener {
	final ArticleSearchListActivity activity;

	SearchListRetryListener(ArticleSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View v) {
		// A pull refresh is started instead of calling loadData directly, so the refresh
		// listener's page reset runs on this path too.
		activity.refreshListView.doPullRefreshing(true, 500L);
	}
}
