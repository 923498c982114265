/*
 * Background thread that fetches one page of topics into activity.topics and then signals
 * CreatorBBSHandler with a code that says whether more pages exist.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.CreatorBBSBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 加载创投话题列表
 * 
 * @ClassName CreatorBBSLoadThread.java
 */
class CreatorBBSLoadThread extends Thread {
	final CreatorBBSActivity activity;

	CreatorBBSLoadThread(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Set here and cleared by the handler once it has processed the result.
		activity.loadingTopics = true;
		try {
			if (!activity.loadingMore) {
				// 刷新情况下需要重置页数
				activity.pageIndex = 0;
			}
			// A refresh resets pageIndex to 0 first, so it always fetches the first page.
			String result = HttpUtil.get("http://www.app-service.example/service/api/v1/bbsnote?page=" + activity.pageIndex + "&pageSize=" + activity.pageSize);
			activity.topics = JSON.parseArray(result, CreatorBBSBean.class);
			// With pageSize 10, a reply of 7 items sends 3 (last page) and a reply of 10 sends 1;
			// a parse or network failure sends 2 along with the exception.
			if (activity.topics.size() < activity.pageSize) {
				activity.refreshHandler.sendEmptyMessage(3);
			} else {
				activity.refreshHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.refreshHandler.sendMessage(msg);
		}
	}
}
