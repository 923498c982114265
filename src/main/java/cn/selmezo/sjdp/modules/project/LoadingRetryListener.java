/*
 * Turns the failure placeholder back into a loading message and starts a pull-down refresh on the
 * list view.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * 点击占位行重新加载
 */
class LoadingRetryListener implements OnViewClickListener {
	final ProjectSortListActivity activity;

	LoadingRetryListener(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		activity.loadingAdapter.setMessage("正在加载...");
		activity.pullRefreshListView.doPullRefreshing(true, 0L);
	}
}
