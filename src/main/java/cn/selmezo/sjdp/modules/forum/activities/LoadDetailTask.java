/*
 * Worker thread that fetches the post by noteId and hands the result to detailHandler.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches the post into extraJson (GET bbsnote/detail): what 1, or 2 with the exception.
 */
class LoadDetailTask extends Thread {
	final InvitationContentActivity activity;

	LoadDetailTask(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// extraJson is written on this thread before the message is sent; DetailHandler reads
			// it on the main thread after what 1.
			activity.extraJson = JSON.parseObject(HttpUtil.get(
					"http://www.sample-host.example/app/api/v1/bbsnote/detail?bbsNoteId=" + activity.noteId));
			activity.detailHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			// Message.obtain takes a pooled message; obj carries the exception so the handler can
			// look for the network-down text.
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.detailHandler.sendMessage(msg);
		}
	}
}
