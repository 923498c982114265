/*
 * Click handler that sets the activity's group selection to null and redraws the labels so the
 * emptied slot shows.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class ClearSelection2Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	ClearSelection2Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.groupBean = null;
		activity.refreshLabels();
	}

}
