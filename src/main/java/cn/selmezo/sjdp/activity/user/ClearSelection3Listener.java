/*
 * Click handler that clears the activity's model selection to null and calls refreshLabels so the
 * label row updates.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class ClearSelection3Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	ClearSelection3Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.modelBean = null;
		activity.refreshLabels();
	}

}
