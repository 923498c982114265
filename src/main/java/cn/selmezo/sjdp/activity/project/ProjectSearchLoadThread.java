/*
 * Fetches the next page of results on a background thread for the current activity.flag. It uses
 * the same requests as the first search, with the current selectedCategory as the page. The parsed
 * list goes into activity.cachedItems and projects is left untouched. It sends flag 1 when at
 * least one item came back, flag 3 when the list is null or empty, or flag 2 with the exception,
 * all to workerHandler, which decides whether to append.
 */
package cn.selmezo.sjdp.activity.project;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.entity.SearchProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class ProjectSearchLoadThread extends Thread {
	final ProjectSearchListActivity activity;

	ProjectSearchLoadThread(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			switch (activity.flag) {
			// Flag 0 makes no request and reports success, leaving cachedItems as it was.
			case 0:
				extras.putInt("flag", 1);
				break;
			case 1:
				String json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=cate&categoryId=" + activity.message + "&page=" + activity.selectedCategory);
				SearchProjectBean projectSearchResult1 = JSON.parseObject(json, SearchProjectBean.class);
				activity.cachedItems = projectSearchResult1.getProjectBeans();
				// Example: a page of 10 items sends flag 1; an empty or missing list sends flag 3,
				// so the receiver does not advance the counter.
				if (activity.cachedItems != null && activity.cachedItems.size() >= 1) {
					extras.putInt("flag", 1);
				} else {
					extras.putInt("flag", 3);
				}
				break;
			case 2:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=people&categoryId=" + activity.message + "&page=" + activity.selectedCategory);
				SearchProjectBean projectSearchResult2 = JSON.parseObject(json, SearchProjectBean.class);
				activity.cachedItems = projectSearchResult2.getProjectBeans();
				if (activity.cachedItems != null && activity.cachedItems.size() >= 1) {
					extras.putInt("flag", 1);
				} else {
					extras.putInt("flag", 3);
				}
				break;
			case 3:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=money&categoryId=" + activity.message + "&page=" + activity.selectedCategory);
				SearchProjectBean projectSearchResult3 = JSON.parseObject(json, SearchProjectBean.class);
				activity.cachedItems = projectSearchResult3.getProjectBeans();
				if (activity.cachedItems != null && activity.cachedItems.size() >= 1) {
					extras.putInt("flag", 1);
				} else {
					extras.putInt("flag", 3);
				}
				break;
			case 4:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/search?search_LIKE_itemName=" + Uri.encode(activity.message) + "&page=" + activity.selectedCategory);
				SearchProjectBean projectSearchResult4 = JSON.parseObject(json, SearchProjectBean.class);
				activity.cachedItems = projectSearchResult4.getProjectBeans();
				if (activity.cachedItems != null && activity.cachedItems.size() >= 1) {
					extras.putInt("flag", 1);
				} else {
					extras.putInt("flag", 3);
				}
				break;
			case 5:
				// Case 5 sends the counter as offset rather than page and receives a bare array
				// rather than a wrapper.
				json = HttpUtil.get("http://www.appserver.example/service/transmit?r=app/ItemListSearchByModel&model=" + activity.message + "&offset=" + activity.selectedCategory);
				activity.cachedItems = JSON.parseArray(json, ProjectBean.class);
				if (activity.cachedItems != null && activity.cachedItems.size() >= 1) {
					extras.putInt("flag", 1);
				} else {
					extras.putInt("flag", 3);
				}
				// Flags 6 to 8 have no case here, so the message carries no flag; its handler
				// reads 0 and does nothing.
				break;
			}
			message.setData(extras);
			activity.workerHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			extras.putInt("flag", 2);
			message.setData(extras);
			message.obj = e;
			activity.workerHandler.sendMessage(message);
		}
	}
}
