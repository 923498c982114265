/*
 * Receives the outcome posted by ForumCommentSendThread and turns it into a toast and, on success,
 * a reset of the reply box.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * Result of sending a reply: what = 1 sent, what = 2 failed (exception, if any, in obj).
 */
class ForumCommentReplyHandler extends Handler {
	final MyForumMessageCommentActivity activity;

	ForumCommentReplyHandler(MyForumMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity.getApplicationContext(), "发送成功", Toast.LENGTH_LONG).show();
			// The sent text is kept in lastMessage before draftText is emptied. The edit field is
			// cleared too, and keyboardShown is reset before hiding the box, as
			// ForumCommentMainHandler does for what 2.
			activity.lastMessage = activity.draftText;
			activity.draftText = "";
			activity.commentEdit.setText("");
			activity.keyboardShown = false;
			activity.hideReplyBox();
			break;
		case 2:
			// A missing obj means the server answered without "replayNoteId". An exception whose
			// message holds "net is not Active" gets the network toast; any other gets the generic
			// one.
			if ((msg.obj != null) && (msg.obj instanceof Exception)) {
				Exception exception = (Exception) msg.obj;
				if ((exception.getMessage() != null) && (exception.getMessage().contains("net is not Active"))) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
}
