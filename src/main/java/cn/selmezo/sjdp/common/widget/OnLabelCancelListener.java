/*
 * Callback told which PreferenceBean's label was tapped off a PreferenceLabelGroup.
 */
package cn.selmezo.sjdp.common.widget;

import cn.selmezo.sjdp.entity.PreferenceBean;

public interface OnLabelCancelListener {
	void onLabelCancelled(PreferenceBean bean);
}
