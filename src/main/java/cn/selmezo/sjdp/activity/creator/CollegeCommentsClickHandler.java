/*
 * Turns every message it receives, whatever its contents, into a simulated tap on the comments
 * activity's send button, run on this handler's looper thread.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;

class CollegeCommentsClickHandler extends Handler {
	final CollegeCommentsActivity activity;

	CollegeCommentsClickHandler(CollegeCommentsActivity commentsActivity) {
		super();
		activity = commentsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.sendButton.performClick();
	}
}
