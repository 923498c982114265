/*
 * Click handler that shows the popup with the contents of beans entry 2 and passes groupPl; beans
 * needs at least three entries.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceOption2Listener implements View.OnClickListener {
	final PreferenceSettingActivity activity;

	PreferenceOption2Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(((PreferenceBean) activity.beans.get(2)).getContents(), activity.groupPl);
	}

}
