/*
 * Opens UserInfoActivity from SettingActivity on click. The slide-left animation is applied right
 * after startActivity so it replaces the default transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class UserInfoClickListener implements View.OnClickListener {

	final SettingActivity owner;

	UserInfoClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent accountIntent = new Intent(owner, UserInfoActivity.class);
		owner.startActivity(accountIntent);
		owner.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
