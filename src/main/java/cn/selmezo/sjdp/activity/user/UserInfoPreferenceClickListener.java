/*
 * Opens the preference picker for a result with a slide-left transition; the result comes back to
 * the user-info activity under request code 5.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class UserInfoPreferenceClickListener implements View.OnClickListener {

	final UserInfoActivity activity;
	
	UserInfoPreferenceClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//选择偏好
		Intent intent = new Intent(activity, PreferenceActivity.class);
		activity.startActivityForResult(intent, 5);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
