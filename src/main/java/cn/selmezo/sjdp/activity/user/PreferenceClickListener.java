/*
 * Opens PreferenceActivity with request code 3 and the slide-left animation. SettingActivity gets
 * its result back in onActivityResult under that code.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class PreferenceClickListener implements View.OnClickListener {

	final SettingActivity owner;

	PreferenceClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner, PreferenceActivity.class);
		owner.startActivityForResult(intent, 3);
		owner.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
