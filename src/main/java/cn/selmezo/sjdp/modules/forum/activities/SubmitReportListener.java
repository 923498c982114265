/*
 * Starts the report upload; the button is disabled first so further taps start no second upload
 * thread.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

class SubmitReportListener implements View.OnClickListener {
	final ReportActivity activity;

	SubmitReportListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitButton.setEnabled(false);
		new SubmitReportTask(activity).start();
	}
}
