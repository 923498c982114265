/*
 * Saves each change of this SettingActivity switch at once through
 * UserPreferences.set23gUploadEnabled.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.CompoundButton;

import cn.selmezo.sjdp.util.UserPreferences;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity owner;

	PushSwitchListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserPreferences.set23gUploadEnabled(isChecked);
	}
}
