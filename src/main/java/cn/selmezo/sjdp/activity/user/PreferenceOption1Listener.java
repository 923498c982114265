/*
 * Click handler that shows the popup with the contents of beans entry 1 and passes catagoryPl;
 * beans needs at least two entries.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceOption1Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	PreferenceOption1Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(((PreferenceBean) activity.beans.get(1)).getContents(), activity.catagoryPl);
	}

}
