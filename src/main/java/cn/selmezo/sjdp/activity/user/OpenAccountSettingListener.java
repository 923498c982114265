/*
 * Click handler on the settings screen that opens account settings with the push-left animation
 * pair.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class OpenAccountSettingListener implements View.OnClickListener {

	final SettingActivity owner;

	OpenAccountSettingListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, AccountSettingActivity.class);
		owner.startActivity(intent);
		// Called after startActivity so that the animation applies to this transition.
		owner.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);	
	}
}
