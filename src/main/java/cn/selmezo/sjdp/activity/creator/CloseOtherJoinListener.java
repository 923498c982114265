/*
 * Back handler that finishes OtherJoinActivity; the transition is set right after finish so the
 * slide-right animation applies to this exit.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class CloseOtherJoinListener implements View.OnClickListener {
	final OtherJoinActivity activity;

	CloseOtherJoinListener(OtherJoinActivity otherJoinActivity) {
		this.activity = otherJoinActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
