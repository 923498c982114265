/*
 * Attached to the loading row through OnViewClickListener; a tap calls doPullRefreshing with true
 * and 500L.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the loading row starts the pull-down load again.
 */
class CollegeRetryListener implements OnViewClickListener {
	final CollegeActivity activity;

	CollegeRetryListener(CollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View v) {
		activity.refreshListView.doPullRefreshing(true, 500L);
	}
}
