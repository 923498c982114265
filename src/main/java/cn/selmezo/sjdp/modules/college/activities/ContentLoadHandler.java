/*
 * Runs on the thread that created it and only sets collectIcon's selected state; any other what
 * value leaves the icon as it was.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the collect state that BackgroundLoadThread found: 0 not collected, 1 collected.
 */
class ContentLoadHandler extends Handler {
	final ArticleContentActivity activity;

	ContentLoadHandler(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.collectIcon.setSelected(false);
			break;
		case 1:
			activity.collectIcon.setSelected(true);
			break;
		}
	}
}
