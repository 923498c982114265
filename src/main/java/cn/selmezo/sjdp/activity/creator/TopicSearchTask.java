/*
 * Runs a topic query off the main thread and posts the parsed list to activity.searchHandler. An
 * empty keyword requests the first 50 hot topics. Otherwise the keyword is URI-encoded into a
 * topic search request with the same page size of 50. Success sends code 18 with the list, and
 * failure sends code 2 with the exception message. Both carry the keyword in the message data,
 * which the handler reads.
 */
package cn.selmezo.sjdp.activity.creator;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.selmezo.sjdp.entity.IssueBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

class TopicSearchTask implements Runnable {
	final CreatorTopicActivity activity;
	private final String keyword;

	TopicSearchTask(CreatorTopicActivity act, String keyword) {
		this.activity = act;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		List<IssueBean> issues = new ArrayList<IssueBean>();
		
		Message msg = activity.searchHandler.obtainMessage();
		
		try {
			String issueUrl = "http://www.review-api.example/api/v1/topic/hot?page=0&pageSize=50";
			if(!TextUtils.isEmpty(keyword)) {
				issueUrl = "http://www.review-api.example/api/v1/topic/search?search_LIKE_topicText=" + Uri.encode(keyword) + "&page=0&pageSize=50";
			}
			
			String jsonString = HttpUtil.get(issueUrl);
			List<IssueBean> items = JSON.parseArray(jsonString, IssueBean.class);
			
			msg.what = 18;
			msg.obj = items;
			Bundle b = new Bundle();
			b.putString("keyword", keyword);
			msg.setData(b);
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 2;
			msg.obj = e.getMessage();
			
			Bundle b = new Bundle();
			b.putString("keyword", keyword);
			msg.setData(b);
		}
		activity.searchHandler.sendMessage(msg);
	}
}
