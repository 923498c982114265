/*
 * State listener on the post screen's loading view. State 2 is the only state that starts work,
 * and every other state is ignored.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.widget.StateChangeListener;

/**
 * Loads the post whenever the loading view enters state 2.
 */
class LoadingStateListener implements StateChangeListener {
	final InvitationContentActivity activity;

	LoadingStateListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		switch (state) {
		case 2:
			activity.loadDetail();
			break;
		default:
			break;
		}
	}
}
