/*
 * Opens the nickname editing screen from user info with a slide-left transition; it uses plain
 * startActivity, so no result comes back to this activity.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class NickNameModifyClickListener implements View.OnClickListener {
	
	final UserInfoActivity activity;
	
	NickNameModifyClickListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NickNameModifyActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
