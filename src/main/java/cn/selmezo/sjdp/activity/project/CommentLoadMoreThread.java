/*
 * Fetches comment page pageNum after a one-second pause and stores it in moreComments. It then
 * signals loadHandler: 1 for a non-empty page, 3 for a null or empty one, and 2 on any exception.
 * The loading flag stays set for the whole run.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.entity.AllCommentBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

class CommentLoadMoreThread extends Thread {
	final CommentActivity activity;

	CommentLoadMoreThread(CommentActivity commentActivity) {
		activity = commentActivity;

	}

	public void run() {
		activity.loading = true;
		try {
			sleep(1000);
			String result = HttpUtil.get("http://www.sample-host.example/app/api/v1/comment/allComments"
					+ "?pageNumber=" + activity.pageNum);
			activity.moreComments = JSON.parseArray(result, AllCommentBean.class);

			if (null != activity.moreComments && activity.moreComments.size() > 0) {
				activity.loadHandler.sendEmptyMessage(1);
			} else {
				activity.loadHandler.sendEmptyMessage(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.loadHandler.sendEmptyMessage(2);
		}
		activity.loading = false;
	}
}
