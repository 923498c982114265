/*
 * Rebuilds activity.topicList from a TopicSearchTask result. Code 18 carries the topics. When
 * there is a keyword and no exact topicText match, a placeholder topic with id "#" and text
 * "#keyword#" is put first. An empty result with an empty keyword leaves the list unchanged. Code
 * 2 toasts the error text. isSearching is cleared after any message.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.IssueBean;

import java.util.List;

/**
 * 用于处理搜索后的消息
 * 
 */
class TopicSearchHandler extends Handler {
	final CreatorTopicActivity activity;

	TopicSearchHandler(CreatorTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle b = msg.getData();
		String keyword = b.getString("keyword");
		switch (msg.what) {
			case 18: {
				List<IssueBean> items = (List<IssueBean>) msg.obj;
				if(items == null || items.size() <= 0) {
					if(!TextUtils.isEmpty(keyword)) {
						activity.topicList.clear();
						IssueBean iss = new IssueBean();
						iss.topicId = "#";
						iss.topicText = "#" + keyword + "#";
						activity.topicList.add(iss);
					}
				} else {
					activity.topicList.clear();
					if(!TextUtils.isEmpty(keyword)) {
						boolean existed = false;
						for(IssueBean issue : items) {
							// The match is exact on the raw keyword: with keyword abc, results abc
							// and abcd add no placeholder.
							if(keyword.equals(issue.topicText)) {
								existed = true;
								break;
							}
						}
						
						if(!existed) {
							// 如果结果列表不存在该词条，创建一个新的话题
							IssueBean iss = new IssueBean();
							iss.topicId = "#";
							iss.topicText = "#" + keyword + "#";
							activity.topicList.add(iss);
						}
					}
					activity.topicList.addAll(items);
				}
				activity.topicAdapter.notifyDataSetChanged();
				break;
			}
			case 2: {
				if (msg.obj != null)
					UiUtils.showShortToast(activity.getApplicationContext(), msg.obj.toString());
				break;
			}
		}
		activity.isSearching = false;
	}

};
