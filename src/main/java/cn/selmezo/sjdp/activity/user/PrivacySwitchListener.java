/*
 * Saves each change of this SettingActivity switch at once through
 * UserPreferences.setCheckUpdateEnabled.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.CompoundButton;

import cn.selmezo.sjdp.util.UserPreferences;

class PrivacySwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity owner;

	PrivacySwitchListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserPreferences.setCheckUpdateEnabled(isChecked);
	}
}
