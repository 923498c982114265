/*
 * Runs on its own thread and shares state with the UI through the activity's fields. It sets
 * loading, resets pageIndex to 0 on a refresh, and replaces allMessages with the parsed page.
 * CommentLoadHandler reads allMessages afterwards and advances pageIndex after a success.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Message;

import cn.selmezo.sjdp.entity.MyMessageCommentBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads one page of the user's messages (both kinds) into allMessages and reports to loadHandler
 * with what = 1 (a full page), 3 (the last page) or 2 (failure, exception in obj).
 */
class CommentLoadThread extends Thread {
	final MyMessageCommentActivity activity;

	CommentLoadThread(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loading = true;
		try {
			if (activity.refreshing) {
				activity.pageIndex = 0;
			}
			activity.allMessages = JSON.parseArray(HttpUtil.get(new StringBuilder(
					"http://www.review-site.example/portal/api/v1/my/myMessage?userid=")
					.append(UserPreferences.getUserId()).append("&page=").append(activity.pageIndex)
					.append("&page.size=").append(activity.pageSize).toString()), MyMessageCommentBean.class);
			// A short page is the last one. With pageSize 10, a page of 10 rows reports 1 and a
			// page of 7 reports 3, which turns off load-more.
			if (activity.allMessages.size() < activity.pageSize) {
				activity.loadHandler.sendEmptyMessage(3);
			} else {
				activity.loadHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.loadHandler.sendMessage(msg);
		}
	}
}
