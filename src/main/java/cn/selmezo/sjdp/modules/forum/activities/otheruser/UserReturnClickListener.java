/*
 * Back button of OtherUserActivity: it finishes the screen and then sets the named slide
 * animations for the closing transition.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.view.View;

import cn.selmezo.sjdp.R;

class UserReturnClickListener implements View.OnClickListener {
	final OtherUserActivity activity;

	UserReturnClickListener(OtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
