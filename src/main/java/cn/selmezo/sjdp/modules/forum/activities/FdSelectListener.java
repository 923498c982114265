/*
 * Click handler for the fdSelect option on ReportActivity, keeping fdChecked and the view's
 * selected state the same.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

/**
 * Toggles this report reason; sending is possible while any reason is chosen.
 */
class FdSelectListener implements View.OnClickListener {
	final ReportActivity activity;

	FdSelectListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fdChecked = !activity.fdChecked;
		activity.fdSelect.setSelected(activity.fdChecked);
		// All four flags are checked, not just fdChecked, so clearing this reason leaves sending
		// enabled while another is still chosen.
		activity.submitButton.setEnabled(activity.adChecked || activity.squareChecked || activity.fdChecked
				|| activity.txChecked);
	}
}
