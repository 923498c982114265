/*
 * Label-cancel callback that removes the cancelled bean's code from the static selectedLabels map,
 * when present, and then asks prefView to refresh its adapters so the list shows the removal.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.OnLabelCancelListener;
import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceClearListener implements OnLabelCancelListener {

	final PreferenceActivity activity;

	PreferenceClearListener(PreferenceActivity preferenceActivity) {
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
