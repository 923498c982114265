/*
 * Listener for the placeholder row's click callback; it replays a pull-refresh with a 500 ms delay
 * rather than calling loadData itself.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the placeholder row loads the footprints again.
 */
class ProjectRetryClickListener implements OnViewClickListener {
	final OtherProjectActivity activity;

	ProjectRetryClickListener(OtherProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		activity.refreshListView.doPullRefreshing(true, 500L);
	}
}
