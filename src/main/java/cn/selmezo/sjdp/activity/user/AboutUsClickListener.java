/*
 * Click handler for the settings screen that opens AboutUsActivity from SettingActivity.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.AboutUsActivity;

class AboutUsClickListener implements View.OnClickListener {

	final SettingActivity owner;

	AboutUsClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent aboutusIntent = new Intent(owner, AboutUsActivity.class);
		owner.startActivity(aboutusIntent);
		// The slide-left animation pair must come right after startActivity so it replaces the
		// default transition.
		owner.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
