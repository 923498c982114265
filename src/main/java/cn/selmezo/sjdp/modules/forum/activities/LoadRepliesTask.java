/*
 * Worker thread that fetches one page of replies for noteId, using pageIndex and pageSize as they
 * are when it runs, and passes the outcome to replyHandler.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Message;

import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;

/**
 * Loads the reply page pageIndex into replyList: what 1 for a full page, 3 for the last one,
 * 2 with the exception on failure.
 */
class LoadRepliesTask extends Thread {
	final InvitationContentActivity activity;

	LoadRepliesTask(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Emptied first, so a failed request leaves no earlier page in replyList.
			activity.replyList = new ArrayList();
			String s = HttpUtil.get("http://www.sample-host.example/app/api/v1/replayNote/listByBbsnoteId?page="
					+ activity.pageIndex + "&pageSize=" + activity.pageSize + "&bbsNoteId=" + activity.noteId);
			activity.replyList = JSON.parseArray(s, BBSReplyBean.class);
			// Example: with pageSize 20, 20 replies send 1 and more pages are expected; 12 replies
			// send 3, which ReplyHandler turns into no more data.
			activity.replyHandler.sendEmptyMessage(activity.replyList.size() < activity.pageSize ? 3 : 1);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.replyHandler.sendMessage(msg);
		}
	}
}
