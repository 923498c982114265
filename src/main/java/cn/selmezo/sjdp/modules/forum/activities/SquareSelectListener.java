/*
 * Click handler for one check square on the report screen; it flips the flag kept on
 * ReportActivity and mirrors it in the view's selected state.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

/**
 * Toggles this report reason; sending is possible while any reason is chosen.
 */
class SquareSelectListener implements View.OnClickListener {
	final ReportActivity activity;

	SquareSelectListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.squareChecked = !activity.squareChecked;
		activity.squareSelect.setSelected(activity.squareChecked);
		// The button state is recomputed from all four flags, so unticking the last chosen reason
		// disables it again.
		activity.submitButton.setEnabled(activity.adChecked || activity.squareChecked || activity.fdChecked
				|| activity.txChecked);
	}
}
