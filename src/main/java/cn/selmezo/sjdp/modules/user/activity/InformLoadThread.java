/*
 * Fetches one notification page off the main thread and writes it into informs, leaving all
 * display to InformHandler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads page pageIndex of the user's notifications into informs (JSON objects) and reports to
 * mainHandler with what = 1 (a full page), 3 (the last page) or 2 (failure, exception in obj).
 * loadStarted stays true until the handler has shown the result.
 */
class InformLoadThread extends Thread {
	final MyInformMessageActivity activity;

	InformLoadThread(MyInformMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Set from this thread as soon as it runs; only InformHandler clears it.
		activity.loadStarted = true;
		try {
			// Parsed without a target class, so informs holds plain JSON objects that
			// InformAdapter reads by key.
			activity.informs = JSON.parseArray(HttpUtil.get(new StringBuilder(
					"http://www.review-site.example/portal/api/v1/my/myInform?userid=")
					.append(UserPreferences.getUserId()).append("&page=").append(activity.pageIndex)
					.append("&page.size=").append(activity.pageSize).toString()));
			// With pageSize 10, 7 items give what 3 and 10 give what 1. A total that is a multiple
			// of pageSize needs one more request to return 3.
			if (activity.informs.size() < activity.pageSize) {
				activity.mainHandler.sendEmptyMessage(3);
			} else {
				activity.mainHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.mainHandler.sendMessage(msg);
		}
	}
}
