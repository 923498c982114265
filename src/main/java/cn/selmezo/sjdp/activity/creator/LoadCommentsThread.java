/*
 * Background thread that fetches one page of comments for the article, stores it in
 * activity.replies and reports to CommentsHandler: 3 for a page shorter than pageSize, 1 for a
 * full page, and 2 with the exception on any failure.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollegeReplyBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.List;

class LoadCommentsThread extends Thread {
	LoadCommentsThread(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// A fresh load restarts from page 0; otherwise paging continues from the current
			// pageIndex.
			if(!activity.hasMoreData) {
				activity.pageIndex = 0;
			}
			String url = "http://www.appserver.example/cms/admin/comment/listByArticleId.json?articleId=" + activity.article.articleId + "&pageNum=" + activity.pageIndex + "&pageSize=" + activity.pageSize;
			String json = HttpUtil.get(url);
			List<CollegeReplyBean> replies = JSON.parseArray(json, CollegeReplyBean.class);
			activity.replies = replies;
			// For example, with pageSize 10, ten rows send 1 and seven rows send 3; a null list
			// would throw here and be reported as 2.
			if(activity.replies.size() < activity.pageSize){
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

	final CollegeCommentsActivity activity;
}
