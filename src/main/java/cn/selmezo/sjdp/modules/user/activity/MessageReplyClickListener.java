/*
 * Holds one comment row's bean and forwards it to the screen's handler on click, so all of the
 * reply logic stays in that handler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.view.View;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;

/**
 * A row's reply button: asks the screen's main handler (what = 1) to open the reply box for the
 * row's message.
 */
class MessageReplyClickListener implements View.OnClickListener {
	private final Handler mainHandler;
	private final MyMessageCommentBean bean;

	MessageReplyClickListener(Handler mainHandler, MyMessageCommentBean bean) {
		this.mainHandler = mainHandler;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// sendToTarget queues the message on the handler's thread, with the bean carried in obj.
		mainHandler.obtainMessage(1, bean).sendToTarget();
	}
}
