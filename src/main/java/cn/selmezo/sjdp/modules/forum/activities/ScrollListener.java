package cn.selmezo.sjdp.modules.forum.activities;

import android.widget.AbsListView;

/**
 * Scrolling the list closes the keyboard and drops the reply target.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	final InvitationContentActivity activity;

	ScrollListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			activity.clearReplyTarget();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
