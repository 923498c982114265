/*
 * Background thread that posts the reply box text as a new comment on the article, sent as the
 * current user and, when replyTarget is set, as a reply to that comment's author. It stores the
 * returned comment in selectedReply and reports to dataHandler: 1 when the server's result field
 * is "true", 2 otherwise, or 2 with the exception on failure.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollegeReplyResultBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class PostCommentThread extends Thread {
	PostCommentThread(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> args = new HashMap<String, String>();
			args.put("userId", UserPreferences.getUserId());
			args.put("userName", UserPreferences.getNickname());
			args.put("face", UserPreferences.getPortrait());
			args.put("articleId", activity.article.articleId);
			if(activity.replyTarget != null) {
				args.put("replayUserId", activity.replyTarget.userId);
				args.put("replayUName", activity.replyTarget.name);
			} else {
				args.put("replayUserId", "");
				args.put("replayUName", "");
			}
			args.put("content", activity.editText.getText().toString());
			args.put("status", "display");
			
			String json = HttpUtil.post("http://www.appserver.example/cms/admin/comment/addComment.json", args);
			CollegeReplyResultBean result = JSON.parseObject(json, CollegeReplyResultBean.class);
			// selectedReply is set from any parsed response, even one whose result is not "true".
			if(result != null) {
				activity.selectedReply = result.collegeReplyBean;
			}
			
			if(result != null && "true".equals(result.result)) {
				activity.dataHandler.sendEmptyMessage(1);
			} else {
				activity.dataHandler.sendEmptyMessage(2);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.dataHandler.sendMessage(msg);
		}
		
	}

	final CollegeCommentsActivity activity;
}
