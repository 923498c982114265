/*
 * Pull-refresh listener for CollegeCommentsActivity: a pull-down does nothing, while load-more
 * sets the activity's hasMoreData flag and then calls its isSwipeLeft.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class CollegeCommentsRefreshListener implements PullRefreshListener {
	CollegeCommentsRefreshListener(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView view) {
		
	}

	@Override
	public void onLoadMore(PullRefreshView view) {
		// Set before isSwipeLeft runs, so that call sees it true.
		activity.hasMoreData = true;
		activity.isSwipeLeft();
	}

	final CollegeCommentsActivity activity;
}
