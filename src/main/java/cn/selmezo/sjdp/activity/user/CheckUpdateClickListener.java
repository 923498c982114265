/*
 * Starts an update check on click. It passes UpdateChecker a new CheckUpdateHandler, which reaches
 * the settings activity through this listener's owner field.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.base.UpdateChecker;

class CheckUpdateClickListener implements View.OnClickListener {

	final SettingActivity owner;

	CheckUpdateClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		UpdateChecker.check(new CheckUpdateHandler(this), owner);
	}
}
