/*
 * Background thread that fetches one post by the widget's bbsNoteId, parses it with fastjson and
 * posts it to the widget's handler, which shows it on that handler's thread.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches the post (GET bbsnote/detail) and hands it to the header; failures are only logged.
 */
class HeaderLoadThread extends Thread {
	final InvitationHeaderWidget widget;

	HeaderLoadThread(InvitationHeaderWidget widget) {
		this.widget = widget;
	}

	@Override
	public void run() {
		try {
			// This network call blocks, so it must stay off the main thread; if bbsNoteId was
			// never set, the request carries the id "null".
			JSONObject detail = JSON.parseObject(HttpUtil.get(
					"http://www.sample-host.example/app/api/v1/bbsnote/detail?bbsNoteId=" + widget.bbsNoteId));
			// A reply without bbsNoteId counts as no post: no message is sent and the header keeps
			// its earlier content.
			if (detail != null && detail.getString("bbsNoteId") != null) {
				Message msg = Message.obtain();
				msg.what = 1;
				msg.obj = detail;
				widget.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
