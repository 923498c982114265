/*
 * Posted to the UI thread by SendReplyTask when a reply fails, because toasts and view changes
 * must happen there; it turns sending back on.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.widget.Toast;

class ReplyFailedRunnable implements Runnable {
	final InvitationContentActivity activity;

	ReplyFailedRunnable(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), "回复失败", Toast.LENGTH_SHORT).show();
		InvitationContentActivity.replySendBar.sendButton.setEnabled(true);
	}
}
