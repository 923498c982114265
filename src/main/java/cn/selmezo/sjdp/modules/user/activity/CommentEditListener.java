/*
 * Toggles through mainHandler rather than directly. A what of 2 closes the box and a what of 1
 * with messageBean opens it. CommentMainHandler then updates keyboardShown to match.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

/**
 * Opens the reply box for the message this screen was opened with, or closes it when it is open.
 */
class CommentEditListener implements View.OnClickListener {
	final MyMessageCommentActivity activity;

	CommentEditListener(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.keyboardShown) {
			activity.mainHandler.sendEmptyMessage(2);
		} else {
			activity.mainHandler.obtainMessage(1, activity.messageBean).sendToTarget();
		}
	}
}
