/*
 * Receives reply-box requests from ForumCommentEditListener and the row reply buttons, and is
 * where keyboardShown changes on open and close.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;

/**
 * Opens (what = 1, the message to answer in obj) or closes (what = 2) the reply box.
 */
class ForumCommentMainHandler extends Handler {
	final MyForumMessageCommentActivity activity;

	ForumCommentMainHandler(MyForumMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The flag is updated before the box itself; obj must be a MyMessageCommentBean or
			// null, or the cast throws.
			activity.keyboardShown = true;
			activity.showReplyBox((MyMessageCommentBean) msg.obj);
			break;
		case 2:
			activity.keyboardShown = false;
			activity.hideReplyBox();
			break;
		default:
			break;
		}
	}
}
