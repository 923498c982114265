/*
 * The refreshing flag is set before loadData because CommentLoadThread reads it to reset
 * pageIndex, and CommentLoadHandler reads it to clear the list. A load-more leaves both untouched.
 */
package cn.selmezo.sjdp.modules.user.activity;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * Pull-down reloads from the first page; scrolling to the end loads the next page.
 */
class CommentRefreshListener implements PullRefreshListener {
	final MyMessageCommentActivity activity;

	CommentRefreshListener(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		activity.refreshing = true;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		activity.refreshing = false;
		activity.loadData();
	}
}
