/*
 * Positive button of the post screen's login prompt. It opens LoginActivity with the leftward
 * slide; the post screen is not finished, so it stays on the back stack.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class LoginClickListener implements DialogInterface.OnClickListener {
	final InvitationContentActivity activity;

	LoginClickListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
