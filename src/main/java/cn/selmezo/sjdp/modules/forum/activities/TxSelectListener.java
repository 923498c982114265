/*
 * Click handler for another check square on the report screen; each tap flips its flag on
 * ReportActivity and shows the new state as the view's selection.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

/**
 * Toggles this report reason; sending is possible while any reason is chosen.
 */
class TxSelectListener implements View.OnClickListener {
	final ReportActivity activity;

	TxSelectListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.txChecked = !activity.txChecked;
		activity.txSelect.setSelected(activity.txChecked);
		// Recomputed from all four flags, so the button stays enabled while any other reason is
		// still chosen.
		activity.submitButton.setEnabled(activity.adChecked || activity.squareChecked || activity.fdChecked
				|| activity.txChecked);
	}
}
