/*
 * Placeholder-row callback, set by ForumCommentLoadHandler after a failed load with no rows, that
 * asks the refresh view to pull-refresh again.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.adapter.OnViewClickListener;

/**
 * A tap on the placeholder row starts the refresh again.
 */
class ForumCommentLoadListener implements OnViewClickListener {
	final MyForumMessageCommentActivity activity;

	ForumCommentLoadListener(MyForumMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		activity.refreshView.doPullRefreshing(true, 500L);
	}
}
