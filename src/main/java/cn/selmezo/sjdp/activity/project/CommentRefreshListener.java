/*
 * Links the pull gestures to the comment loaders. Refresh restarts from page 1. Load-more advances
 * pageNum first, and CommentLoadHandler steps it back when that page fails or is empty.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * 刷新监听
 */
class CommentRefreshListener implements PullRefreshListener {

	final CommentActivity activity;

	/* 构造函数 */
	CommentRefreshListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void onRefresh(PullRefreshView view) {
		activity.pageNum = 1;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView view) {
		activity.pageNum++;
		activity.loadMoreData();
	}

}
