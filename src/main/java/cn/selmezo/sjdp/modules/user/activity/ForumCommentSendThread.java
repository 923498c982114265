/*
 * Builds form fields from the logged-in user and replyTarget and posts them. On success it parses
 * the answer into BBSReplyBean, then signals replyHandler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Message;

import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies to a forum reply (a message of type "1"; its projectid is the post id) and reports to
 * replyHandler; the new reply is kept in bbsReply.
 */
class ForumCommentSendThread extends Thread {
	final MyForumMessageCommentActivity activity;

	ForumCommentSendThread(MyForumMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// replyTarget is read once into a local so every field comes from the same message; if
			// it is null, the first getter throws and the catch reports what 2.
			MyMessageCommentBean target = activity.replyTarget;
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", UserPreferences.getUserId());
			params.put("userName", UserPreferences.getNickname());
			// The keys are sent exactly as written, spelling included.
			params.put("replayUserId", target.getHuid());
			params.put("replayUserName", target.getHuname());
			params.put("extendReplaynoteId", target.getId());
			params.put("bbsNoteId", target.projectid);
			// The content goes as typed, untrimmed; the listener only checked that it was not
			// blank.
			params.put("content", activity.draftText);
			String response = HttpUtil.post("http://www.review-site.example/portal/api/v1/replayNote", params);
			// Success is a substring test on "replayNoteId". A null answer, or one without it,
			// gives what 2 with no obj, which the handler shows as the generic failure toast.
			if ((response != null) && (response.contains("replayNoteId"))) {
				// bbsReply is set before the message is posted, so it is in place when the handler
				// runs.
				activity.bbsReply = JSON.parseObject(response, BBSReplyBean.class);
				activity.replyHandler.sendEmptyMessage(1);
			} else {
				activity.replyHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.replyHandler.sendMessage(msg);
		}
	}
}
