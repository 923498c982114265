/*
 * Saves each new state of this SettingActivity switch at once with
 * UserPreferences.setPushMessageEnabled.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.CompoundButton;

import cn.selmezo.sjdp.util.UserPreferences;

class DataSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final SettingActivity owner;

	DataSwitchListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		UserPreferences.setPushMessageEnabled(isChecked);
	}
}
