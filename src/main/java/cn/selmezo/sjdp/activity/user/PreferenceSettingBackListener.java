/*
 * Back-button handler for the preference settings screen that finishes it and replaces the default
 * exit transition with the push-right animation pair.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class PreferenceSettingBackListener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	PreferenceSettingBackListener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

}
