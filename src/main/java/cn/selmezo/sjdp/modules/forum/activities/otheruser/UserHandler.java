/*
 * Runs on the main thread after LoadUserInfoTask and fills the three tab labels from userInfo.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Handler;
import android.os.Message;

/**
 * Labels the tabs with the pronoun and, when the profile has them, the counts.
 */
class UserHandler extends Handler {
	final OtherUserActivity activity;

	UserHandler(OtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Skips the update when the profile is null.
		if (msg.what == 1 && activity.userInfo != null) {
			activity.tabButton1.setText(activity.pronoun + "的帖子" + count("bbsNoteCount"));
			activity.tabButton2.setText(activity.pronoun + "的足迹" + count("projectCount"));
			activity.tabButton3.setText(activity.pronoun + "的店铺" + count("storeCount"));
		}
	}

	private String count(String key) {
		String n = activity.userInfo.getString(key);
		// A missing count adds nothing, so the label is just the pronoun and its base text; a
		// count of 5 appends (5).
		return n == null ? "" : "(" + n + ")";
	}
}
