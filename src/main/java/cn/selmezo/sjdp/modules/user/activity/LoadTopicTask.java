/*
 * Fetches one page of posts for userId off the main thread and stores them in tempList, leaving
 * all display to the activity's handler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Message;

import cn.selmezo.sjdp.entity.CreatorBBSBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads one page of the user's posts into tempList and reports to the handler with what = 1 (a
 * full page), 3 (the last page) or 2 (failure, exception in obj).
 */
class LoadTopicTask extends Thread {
	final MyTopicActivity activity;

	LoadTopicTask(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Only a load-more keeps page; any other load starts from page 0, and page is never
			// advanced here.
			if (!activity.isLoadingMore) {
				activity.page = 0;
			}
			String url = "http://www.forum-host.example/service/api/v1/bbsnote/listByUserId?userId=" + activity.userId
					+ "&page=" + activity.page + "&pageSize=" + activity.pageSize + "&version=v1";
			activity.tempList = JSON.parseArray(HttpUtil.get(url), CreatorBBSBean.class);
			// With pageSize 10, 4 posts give what 3 and 10 give what 1.
			if (activity.tempList.size() < activity.pageSize) {
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
