/*
 * When a label is cancelled, drops its code from the static selectedLabels map held by
 * PreferenceActivity and refreshes prefView's adapters so the selection state shown stays in step.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.OnLabelCancelListener;
import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceDropListener implements OnLabelCancelListener {

	final PreferenceActivity activity;

	PreferenceDropListener(PreferenceActivity preferenceActivity) {
		this.activity = preferenceActivity;
	}

	@Override
	public void onLabelCancelled(PreferenceBean bean) {
		if (PreferenceActivity.selectedLabels.containsKey(bean.getCode())) {
			PreferenceActivity.selectedLabels.remove(bean.getCode());
		}

		activity.prefView.refreshAdapters();
	}

}
