/*
 * Click handler that clears the settings activity's money selection and then redraws the labels so
 * the cleared choice no longer shows.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class ClearSelection0Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	ClearSelection0Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.moneyBean = null;
		activity.refreshLabels();
	}

}
