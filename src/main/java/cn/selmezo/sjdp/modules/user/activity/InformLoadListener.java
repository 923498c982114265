/*
 * Retry callback for the placeholder row: a tap asks the refresh view to run its pull-down refresh
 * again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the placeholder row starts the refresh again.
 */
class InformLoadListener implements OnViewClickListener {
	final MyInformMessageActivity activity;

	InformLoadListener(MyInformMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		activity.refreshView.doPullRefreshing(true, 500L);
	}
}
