/*
 * Click handler for one popup row: it puts the row's bean into one of four selection slots on the
 * settings activity, chosen by the number before the first underscore of the bean's code, then
 * redraws the labels and hides the popup.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceItemClickListener implements View.OnClickListener {

	final PreferenceTitleAdapter adapter;

	private final PreferenceBean bean;

	PreferenceItemClickListener(PreferenceTitleAdapter preferenceTitleAdapter,
			PreferenceBean bean) {
		this.adapter = preferenceTitleAdapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		if (bean != null) {
			String[] groupStrings = bean.getCode().split("_");
			if (groupStrings.length > 0) {
				// Stays -1 when the prefix isn't a number, so the switch falls to default and no
				// slot changes; code "1_4" gives 1 and sets catalogBean.
				int groupCode = -1;
				try {
					groupCode = Integer.valueOf(groupStrings[0]);
				} catch (Exception e) {
				}
				switch (groupCode) {
				case 0:
					adapter.activity.moneyBean = bean;
					break;
				case 1:
					adapter.activity.catalogBean = bean;
					break;
				case 2:
					adapter.activity.groupBean = bean;
					break;
				case 3:
					adapter.activity.modelBean = bean;
					break;
				default:
				}
			}
		}
		
		adapter.activity.refreshLabels();
		adapter.activity.hidePopup();
	}

}
