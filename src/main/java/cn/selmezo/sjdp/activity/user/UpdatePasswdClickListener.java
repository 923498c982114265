/*
 * Opens the password update screen from account settings with a slide-left transition. The intent
 * is built from the application context, while startActivity runs on the activity itself.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

//修改密码
class UpdatePasswdClickListener implements View.OnClickListener {
	
	final AccountSettingActivity activity;
	
	UpdatePasswdClickListener(AccountSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity.getApplicationContext(), UpdatePasswdActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
}
