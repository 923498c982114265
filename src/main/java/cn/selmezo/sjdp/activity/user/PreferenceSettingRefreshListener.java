/*
 * Click handler whose only action is to hide the settings activity's popup, leaving every
 * selection as it is.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

class PreferenceSettingRefreshListener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	PreferenceSettingRefreshListener(
			PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.hidePopup();
	}

}
