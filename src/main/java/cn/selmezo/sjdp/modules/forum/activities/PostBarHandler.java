/*
 * Main-thread handler for the post editor's send flow, driven by the messages sent while a post is
 * submitted.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 4369: the upload started; 1: the post was created (all post screens close); 2: it failed
 * (the reason from resultJson when there is one).
 */
class PostBarHandler extends Handler {
	final CreatorPostBarActivity activity;

	PostBarHandler(CreatorPostBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4369:
			// 4369 disables sending as soon as the upload begins, so a second tap cannot start
			// another post.
			activity.sendButton.setEnabled(false);
			Toast.makeText(activity.getApplicationContext(), "正在发送...", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity.getApplicationContext(), "发表成功", Toast.LENGTH_SHORT).show();
			// submitting is cleared on both success and failure, so the flag never stays set after
			// a result.
			activity.submitting = false;
			activity.closeAllPages();
			break;
		case 2:
			// When resultJson or its responddesc is missing, the toast falls back to the generic
			// failure text.
			String desc = activity.resultJson == null ? null : activity.resultJson.getString("responddesc");
			Toast.makeText(activity.getApplicationContext(), desc == null ? "发表失败" : desc, Toast.LENGTH_SHORT).show();
			activity.submitting = false;
			activity.sendButton.setEnabled(true);
			break;
		}
	}
}
