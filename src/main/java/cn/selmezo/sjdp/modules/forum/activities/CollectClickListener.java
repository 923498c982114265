/*
 * Collect button on the post screen.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Collects the post; asks to log in first.
 */
class CollectClickListener implements View.OnClickListener {
	final InvitationContentActivity activity;

	CollectClickListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserPreferences.isLoggedIn()) {
			activity.showLoginDialog();
		} else {
			// The button shows the collected state at once, without waiting for CollectPostTask to
			// finish.
			activity.collectButton.setSelected(true);
			new CollectPostTask(activity).start();
		}
	}
}
