/*
 * Fetches one page of posts for the topic in activity.span on a background thread and reports to
 * activity.handler. It sends 3 when the page holds fewer items than pageSize, for example 7 with
 * pageSize 10, and 1 otherwise. Any failure sends 2 with the exception.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.IssueBBSBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 帖子分页加载线程
 * 
 */
class IssueLoadThread extends Thread {
	final IssueActivity activity;

	IssueLoadThread(IssueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.isLoading = true;
		try {
			// A refresh restarts at page 0, while a load-more keeps the page that IssueHandler
			// advanced after the previous success.
			if (!activity.isLoaded) {
				activity.page = 0;
			}
			String issueUrl = "http://www.review-api.example/api/v1/bbsnote/listByTopicName?topicName=" + activity.span.txt.replace("#", "") + "&page="
					+ activity.page + "&pageSize=" + activity.pageSize;
			String jsonString = HttpUtil.get(issueUrl);
			activity.issueBean = JSON.parseObject(jsonString, IssueBBSBean.class);
			activity.items = activity.issueBean.getDatas();
			if (activity.items.size() < activity.pageSize) {
				activity.handler.sendEmptyMessage(3);
			} else {
				activity.handler.sendEmptyMessage(1);
			}

		} catch (Exception e) {
			e.printStackTrace();

			Message message = Message.obtain();
			message.what = 2;
			message.obj = e;
			activity.handler.sendMessage(message);
		}
	}
}
