/*
 * Click handler that drops the activity's catalog selection by setting it to null, then redraws
 * the labels to match.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class ClearSelection1Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	ClearSelection1Listener(
			PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.catalogBean = null;
		activity.refreshLabels();
	}

}
