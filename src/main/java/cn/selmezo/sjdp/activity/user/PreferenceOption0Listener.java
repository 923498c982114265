/*
 * Click handler that shows the popup filled with the contents of beans entry 0, together with
 * moneyPl; beans must hold at least one PreferenceBean.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceOption0Listener implements View.OnClickListener {

	final PreferenceSettingActivity activity;

	PreferenceOption0Listener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(((PreferenceBean) activity.beans.get(0)).getContents(), activity.moneyPl);
	}

}
