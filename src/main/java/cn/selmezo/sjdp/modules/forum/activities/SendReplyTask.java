/*
 * Worker thread that posts one reply to noteId with the user's id and nickname, then reports the
 * outcome to the post screen's handlers.
 */
package cn.selmezo.sjdp.modules.forum.activities;


import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

/**
 * POSTs the reply (replayNote); on success the reply box is emptied and the replies reload.
 */
class SendReplyTask extends Thread {
	final InvitationContentActivity activity;
	private final String content;
	private final BBSReplyBean target;

	SendReplyTask(InvitationContentActivity activity, String content, BBSReplyBean target) {
		this.activity = activity;
		this.content = content;
		this.target = target;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("bbsNoteId", activity.noteId);
			params.put("userId", UserPreferences.getUserId());
			params.put("userName", UserPreferences.getNickname());
			params.put("content", content);
			// With no target the reply goes to the post itself; with one, the target's user and
			// reply id are added to link the two.
			if (target != null) {
				params.put("replayUserId", target.getUserId());
				params.put("replayUserName", target.getUserName());
				params.put("extendReplaynoteId", target.getReplayNoteId());
			}
			String s = HttpUtil.post("http://www.sample-host.example/app/api/v1/replayNote", params);
			// Success is judged by the response text containing replayNoteId; a null body or any
			// other text takes the failure path.
			if (s != null && s.contains("replayNoteId")) {
				// Two handlers are messaged: the static sharedHandler with 1, and loadHandler with
				// 4, which resets paging and reloads.
				InvitationContentActivity.sharedHandler.sendEmptyMessage(1);
				activity.loadHandler.sendEmptyMessage(4);
			} else {
				showFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			showFailure();
		}
	}

	/**
	 * Toasts and view changes must run on the main thread, so the failure path goes through
	 * runOnUiThread.
	 */
	private void showFailure() {
		activity.runOnUiThread(new ReplyFailedRunnable(activity));
	}
}
