/*
 * Click handler on the post screen's loading view.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

/**
 * A tap on the loading view after a failure (state 4) loads the post again.
 */
class LoadingRetryListener implements View.OnClickListener {
	final InvitationContentActivity activity;

	LoadingRetryListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only state 4 reacts; setting state 2 makes LoadingStateListener call loadDetail, so taps
		// during loading do nothing.
		if (activity.loadingView.getState() == 4) {
			activity.loadingView.setState(2);
		}
	}
}
