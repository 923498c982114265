/*
 * Scroll listener on the post screen's reply list.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.widget.AbsListView;

/**
 * Scrolling the list closes the keyboard and drops the reply target; the scroll state still
 * reaches the pull-to-refresh list, whose listener this one replaces, so its scroll loading runs.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final InvitationContentActivity activity;

	ScrollListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the start of a finger drag counts; flings and idle states keep the reply target.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			activity.clearReplyTarget();
		}
		// Forwarded for every state, after the reply target is cleared, and every scroll event is
		// forwarded too, so the list behaves as if it were its own listener.
		activity.refreshList.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.refreshList.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
