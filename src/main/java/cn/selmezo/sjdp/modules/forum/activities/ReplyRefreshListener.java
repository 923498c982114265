/*
 * Pull-to-refresh callbacks for the reply list on the post screen.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * Pull-down is off on this list; scrolling to its end loads the next reply page.
 */
class ReplyRefreshListener implements PullRefreshListener {
	final InvitationContentActivity activity;

	ReplyRefreshListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so a pull-down does nothing here; the list reloads through LoadHandler after a
	 * reply is sent.
	 */
	@Override
	public void onRefresh(PullRefreshView refreshView) {
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		// The paging state lives on the activity, and ReplyHandler advances pageIndex after each
		// loaded page.
		activity.loadReplies();
	}
}
