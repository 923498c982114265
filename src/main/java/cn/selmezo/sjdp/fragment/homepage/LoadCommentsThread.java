/*
 * Fetches one page of the user's comments on a background thread and stores userId, page and
 * newComments on the fragment. It then signals the fragment's handler: 3 for fewer than pageSize
 * items, 1 for a full page, and 2 with the exception on failure.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CollegeListBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class LoadCommentsThread extends Thread {
	final CollegeFragment fragment;

	LoadCommentsThread(CollegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			if (!fragment.isLoadMore) {
				// A refresh restarts from page 0, and load-more keeps the page the handler
				// advanced.
				fragment.page = 0;
			}
			fragment.userId =UserPreferences.getUserId();
			fragment.newComments = JSON.parseArray(HttpUtil.get("http://www.app.example/service/api/v1/articlecomment/myArticleComments?userid=" + fragment.userId + "&page=" + fragment.page + "&page.size=" + fragment.pageSize), CollegeListBean.class);
			// A short page ends paging; with pageSize 10, four returned items send message 3.
			if (fragment.newComments.size() < fragment.pageSize) {
				fragment.handler.sendEmptyMessage(3);
			} else {
				fragment.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			fragment.handler.sendMessage(msg);
		}
	}
}
