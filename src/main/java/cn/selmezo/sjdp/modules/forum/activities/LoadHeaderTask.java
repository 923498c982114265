/*
 * Worker thread on the post screen that fetches the collect state for the current user and post.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

/**
 * Asks whether the user has collected the post: a reply of "0" sends what 0 to loadHandler,
 * another reply what 1.
 */
class LoadHeaderTask extends Thread {
	final InvitationContentActivity activity;

	LoadHeaderTask(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String result = HttpUtil.get("http://www.sample-host.example/app/api/v1/collect/isCollectTopic?userid="
					+ UserPreferences.getUserId() + "&projectid=" + activity.noteId);
			// Any reply other than exactly "0", null included, shows as collected; on an exception
			// no message is sent and the button keeps its state.
			activity.loadHandler.sendEmptyMessage("0".equals(result) ? 0 : 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
