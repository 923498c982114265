/*
 * Label-cancel callback that takes the bean's code out of the shared selectedLabels map if it is
 * there, then refreshes prefView's adapters to redraw the selection.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.common.widget.OnLabelCancelListener;
import cn.selmezo.sjdp.entity.PreferenceBean;

class PreferenceRemoveListener implements OnLabelCancelListener {

	final PreferenceActivity activity;

	PreferenceRemoveListener(PreferenceActivity preferenceActivity) {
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
