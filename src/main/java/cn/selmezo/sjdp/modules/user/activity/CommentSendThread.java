/*
 * Posts a reply form built from replyTarget, the user's id and nickname, and draftText, then
 * reports to replyHandler. It sends what 1 when the response's respondcode is "1" and what 2
 * otherwise, with the exception in obj when one is thrown.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Message;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Replies to a project comment (a message of type "2") and reports to replyHandler.
 */
class CommentSendThread extends Thread {
	final MyMessageCommentActivity activity;

	CommentSendThread(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// replyTarget is read once, so every field comes from the same message even if the
			// target changes while the request runs.
			MyMessageCommentBean target = activity.replyTarget;
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", UserPreferences.getUserId());
			params.put("uname", UserPreferences.getNickname());
			params.put("projectid", target.getProjectid());
			params.put("projectname", target.getProjectname());
			params.put("uimage", target.getUimage());
			params.put("extendTopicId", target.getExtendTopicId());
			// The target message's id becomes the parent topic of the new reply, and the support
			// count starts at "0".
			params.put("fatherTopicId", target.getId());
			params.put("utext", activity.draftText);
			params.put("suportnum", "0");
			params.put("products", target.getProducts());
			params.put("investment_amount", target.getInvestment_amount());
			params.put("projectimage", target.getProjectimage());
			params.put("project_category", target.getProject_category());
			String response = HttpUtil.post("http://www.review-site.example/portal/api/v1/replay/save", params);
			// A missing respondcode gives null, which fails the check and is reported as a plain
			// failure with no exception.
			if ("1".equals(JSON.parseObject(response).getString("respondcode"))) {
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
