/*
 * Fetches one page of keyword search results for ArticleSearchListActivity on a background thread
 * and hands the outcome back through the activity's uiHandler.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.os.Message;

import cn.selmezo.sjdp.entity.ArticleBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Loads one page of articles into newItems: what 1 for a full page, 3 for a short (last) page,
 * 2 with the exception on failure.
 */
class SearchLoadThread extends Thread {
	final ArticleSearchListActivity activity;

	SearchLoadThread(ArticleSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loading = true;
		try {
			// Reset first, so a failure never leaves the previous page's items in newItems.
			activity.newItems = new ArrayList();
			// The keyword is URL-encoded as UTF-8 so that spaces and non-ASCII characters survive
			// in the query; page and pageSize are taken from the activity as they are.
			String url = "http://www.bizreview.example/cms/admin/article/search.json?keyword=" + URLEncoder.encode(activity.keyword, "UTF-8")
					+ "&pageNum=" + activity.page + "&pageSize=" + activity.pageSize;
			activity.newItems = JSON.parseArray(HttpUtil.get(url), ArticleBean.class);
			// Example: with pageSize 10, a reply of 7 items sends 3 (no more pages) and exactly 10
			// sends 1; an empty array counts as a short page.
			if (activity.newItems.size() < activity.pageSize) {
				activity.uiHandler.sendEmptyMessage(3);
			} else {
				activity.uiHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.uiHandler.sendMessage(msg);
		}
	}
}
