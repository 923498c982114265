/*
 * Retry callback for the topic screen's placeholder row: a tap asks refreshListView to run its
 * pull-down refresh again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the placeholder row starts the refresh again.
 */
class LoadingRetryListener implements OnViewClickListener {
	final MyTopicActivity activity;

	LoadingRetryListener(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		activity.refreshListView.doPullRefreshing(true, 500L);
	}
}
