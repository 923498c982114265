/*
 * Handles a dialog button by opening LoginActivity from the activity held by the given
 * CollegeCommentsSendListener, with the left-push transition. The button index is ignored, so any
 * button bound to this listener does the same.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class LoginPromptClickListener implements DialogInterface.OnClickListener {
	final CollegeCommentsSendListener creatorActivity;

	LoginPromptClickListener(CollegeCommentsSendListener creatorActivity) {
		this.creatorActivity = creatorActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(creatorActivity.activity, LoginActivity.class);

		creatorActivity.activity.startActivity(intent);
		creatorActivity.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
