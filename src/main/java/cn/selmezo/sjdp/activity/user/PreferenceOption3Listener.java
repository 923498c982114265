/*
 * Click handler that shows the popup with the contents of beans entry 3 and passes modelPl; beans
 * needs at least four entries.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceOption3Listener implements View.OnClickListener {
	final PreferenceSettingActivity activity;

	PreferenceOption3Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(((PreferenceBean) activity.beans.get(3)).getContents(), activity.modelPl);
	}

}
