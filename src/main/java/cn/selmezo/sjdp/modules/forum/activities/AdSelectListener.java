/*
 * Click handler for the adSelect option on ReportActivity, keeping adChecked and the view's
 * selected state the same.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

/**
 * Toggles this report reason; sending is possible while any reason is chosen.
 */
class AdSelectListener implements View.OnClickListener {
	final ReportActivity activity;

	AdSelectListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.adChecked = !activity.adChecked;
		activity.adSelect.setSelected(activity.adChecked);
		// All four flags are checked, not just adChecked, so clearing one reason leaves sending
		// enabled while another is still chosen.
		activity.submitButton.setEnabled(activity.adChecked || activity.squareChecked || activity.fdChecked
				|| activity.txChecked);
	}
}
