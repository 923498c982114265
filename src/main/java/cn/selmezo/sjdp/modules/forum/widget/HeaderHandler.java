/*
 * Receives the post JSON from HeaderLoadThread on its Looper's thread and passes it to the header
 * for display; only message 1 is handled.
 */
package cn.selmezo.sjdp.modules.forum.widget;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

class HeaderHandler extends Handler {
	final InvitationHeaderWidget widget;

	HeaderHandler(InvitationHeaderWidget widget) {
		this.widget = widget;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			widget.setDetail((JSONObject) msg.obj);
		}
	}
}
