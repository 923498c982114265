/*
 * Reloads comment page pageNum after a half-second pause and replaces the whole comments list. It
 * then sends 1 to refreshHandler and records the refresh time. Any exception sends 2 instead. The
 * loading flag spans the run.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.entity.AllCommentBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class CommentRefreshThread extends Thread {
	final CommentActivity activity;

	CommentRefreshThread(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	public void run() {
		activity.loading = true;
		try {
			sleep(500);
			String result = HttpUtil.get("http://www.sample-host.example/app/api/v1/comment/allComments"
					+ "?pageNumber=" + activity.pageNum);
			activity.comments = JSON.parseArray(result, AllCommentBean.class);
			activity.refreshHandler.sendEmptyMessage(1);
			activity.lastRefreshTime = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
			activity.refreshHandler.sendEmptyMessage(2);
		}
		activity.loading = false;
	}
}
