/*
 * Background thread that downloads one page of a user's replies as ForumListBean JSON and reports
 * the result to OtherJoinHandler. It sets isLoading before the request, and the handler clears it
 * after handling any message.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.ForumListBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches one page of a user's replies off the UI thread and reports to handler.
 */
class OtherJoinFetchThread extends Thread {
	final OtherJoinActivity activity;

	OtherJoinFetchThread(OtherJoinActivity otherJoinActivity) {
		this.activity = otherJoinActivity;
	}

	@Override
	public void run() {
		activity.isLoading = true;
		try {
			// If hasLoaded is false this is a fresh load, so paging restarts at page 0; if true,
			// the pageNo that the handler advanced after the last full page is kept.
			if (!activity.hasLoaded) {
				activity.pageNo = 0;
			}
			activity.joinItems = JSON.parseArray(HttpUtil.get("http://www.bizreview.example/app/api/v1/replayNote/listByUserId?userId="+activity.userId
					+ "&page=" + activity.pageNo + "&pageSize=" + activity.pageSize), ForumListBean.class);
			// A page shorter than pageSize marks the end: with pageSize 10, getting 7 items sends
			// 3, while getting 10 sends 1.
			if (activity.joinItems.size() < activity.pageSize) {
				// 没有更多数据了
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message m = Message.obtain();
			m.what = 2;
			m.obj = e;
			activity.handler.sendMessage(m);
		}
	}
}
