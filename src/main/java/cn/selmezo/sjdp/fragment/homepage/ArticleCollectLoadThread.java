/*
 * Fetches one page of the user's article collections on a worker thread, stores the list on the
 * fragment and signals the fragment's handler with a code.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class ArticleCollectLoadThread extends Thread {
	final CollectArticleFragment fragment;
	
	ArticleCollectLoadThread(CollectArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {
			// A fresh load (refreshing false) restarts at page 0; a load-more keeps whatever page
			// the fragment already holds.
			if (!fragment.refreshing) {
				fragment.page = 0;
			}
			String userId = UserPreferences.getUserId();
			String url = "http://www.reviews.example/app/api/v1/collect/myArticleCollects?userid=" + userId + "&page.size=" + fragment.pageSize + "&page=" + fragment.page;
			fragment.collects = JSON.parseArray(HttpUtil.get(url), CollectBean.class);
			// A short page marks the end: with pageSize 10, 7 results send 3 and 10 results send
			// 1.
			if (fragment.collects.size() < fragment.pageSize) {
				fragment.handler.sendEmptyMessage(3);
			} else {
				fragment.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Network and parse failures alike send 2, with the exception as obj.
			Message message = Message.obtain();
			message.what = 2;
			message.obj = e;
			fragment.handler.sendMessage(message);
		}
	}
}
