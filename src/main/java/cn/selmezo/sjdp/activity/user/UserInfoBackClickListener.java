/*
 * Leaves the user-info screen with the slide-right animation; unlike CloseClickListener, the
 * transition is requested before finish.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class UserInfoBackClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;
	
	UserInfoBackClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		activity.finish();
	}
	
}
