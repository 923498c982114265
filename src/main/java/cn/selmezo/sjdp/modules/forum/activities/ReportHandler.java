/*
 * Main-thread handler on the report screen; it receives the report result and LoadReportInfoTask's
 * missing-post notice.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;

/**
 * 1: the report was taken (the screen closes); 2: it failed (sending can be tried again); 3: the
 * post is gone, so there is nothing to report.
 */
class ReportHandler extends Handler {
	final ReportActivity activity;

	ReportHandler(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.getApplicationContext(), "举报成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case 2:
			Toast.makeText(activity.getApplicationContext(), "举报失败", Toast.LENGTH_SHORT).show();
			// Re-enabled so the user can send again, and the chosen reasons stay as they were.
			activity.submitButton.setEnabled(true);
			break;
		case 3:
			Toast.makeText(activity.getApplicationContext(), "帖子不存在", Toast.LENGTH_SHORT).show();
			// Sending is turned off while the screen stays open, so the toast can still be read.
			activity.submitButton.setEnabled(false);
			break;
		}
	}
}
