/*
 * Checks a reply on the send tap before starting the thread that posts it.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the typed text as a reply to replyTarget; the result goes to replyHandler.
 */
class ForumCommentSendListener implements View.OnClickListener {
	final MyForumMessageCommentActivity activity;

	ForumCommentSendListener(MyForumMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stored before the checks, so draftText holds the raw, untrimmed text even when the send
		// is refused; the thread later reads it from here.
		activity.draftText = activity.commentEdit.getText().toString();
		if (TextUtils.isEmpty(activity.draftText.trim())) {
			Toast.makeText(activity, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// With no chosen message nothing is sent and only a short toast shows; each valid tap
		// starts a new thread.
		if (activity.replyTarget == null) {
			Toast.makeText(activity, "请选择要回复的消息", Toast.LENGTH_SHORT).show();
			return;
		}
		new ForumCommentSendThread(activity).start();
	}
}
