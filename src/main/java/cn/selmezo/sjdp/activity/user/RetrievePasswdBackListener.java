/*
 * Back-button handler for the password retrieval screen that finishes the activity and plays the
 * push-right animations instead of the default closing transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class RetrievePasswdBackListener implements View.OnClickListener {
	final RetrievePasswdActivity activity;

	RetrievePasswdBackListener(RetrievePasswdActivity retrievePasswdActivity) {
		this.activity = retrievePasswdActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
