/*
 * Handles a tap on a label. It removes the label from its PreferenceLabelGroup, drops the bean's
 * code from the shared selectedLabels map, then tells the group's cancel listener, if one is set,
 * which bean was cancelled.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;

import cn.selmezo.sjdp.activity.user.PreferenceActivity;

class PreferenceLabelClickListener implements View.OnClickListener {
	final PreferenceLabelGroup owner;
	private final PreferenceLabel label;

	PreferenceLabelClickListener(PreferenceLabelGroup owner, PreferenceLabel label) {
		this.owner = owner;
		this.label = label;
	}

	public void onClick(View view) {
		this.owner.removePreference(this.label.getPreferenceBean());
		PreferenceActivity.selectedLabels.remove(this.label
				.getPreferenceBean().getCode());
		if (this.owner.cancelListener != null) {
			this.owner.cancelListener.onLabelCancelled(this.label
					.getPreferenceBean());
		}

	}
}
