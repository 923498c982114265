/*
 * Click handler that passes straight to the settings activity's submit method, where the saving
 * work is done.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class PreferenceSettingToggleListener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	PreferenceSettingToggleListener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}

}
