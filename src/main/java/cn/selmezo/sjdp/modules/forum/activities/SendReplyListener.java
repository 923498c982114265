/*
 * Send button of the post screen's reply bar.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Sends the typed reply to the post, or to the chosen reply; asks to log in first.
 */
class SendReplyListener implements View.OnClickListener {
	final InvitationContentActivity activity;

	SendReplyListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!UserPreferences.isLoggedIn()) {
			activity.showLoginDialog();
			return;
		}
		String content = InvitationContentActivity.replySendBar.editText.getText().toString().trim();
		// Whitespace-only text is ignored without any message.
		if (content.length() > 0) {
			// Disabled before the task starts so that a double tap cannot send twice;
			// ReplyFailedRunnable turns it back on after a failure.
			InvitationContentActivity.replySendBar.sendButton.setEnabled(false);
			new SendReplyTask(activity, content, InvitationContentActivity.replyTarget).start();
			// The target has already been passed to the task, so clearing it here does not change
			// who the reply goes to.
			activity.clearReplyTarget();
		}
	}
}
