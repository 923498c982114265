/*
 * Label-cancel callback that removes the cancelled bean's code from the static selectedLabels map,
 * if present, then refreshes prefView's adapters so the change shows.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.OnLabelCancelListener;
import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceUnselectListener implements OnLabelCancelListener {

	final PreferenceActivity activity;

	PreferenceUnselectListener(PreferenceActivity preferenceActivity) {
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
