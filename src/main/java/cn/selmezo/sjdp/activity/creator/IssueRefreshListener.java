/*
 * Maps pull gestures onto loads. A pull-down sets isLoaded false, so the next load restarts at
 * page 0 and replaces records, while a pull-up sets it true so the new page is appended. Both then
 * call activity.isSwipeLeft().
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class IssueRefreshListener implements PullRefreshListener {
	final IssueActivity activity;
	
	IssueRefreshListener(IssueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView view) {
		activity.isLoaded = false;
		activity.isSwipeLeft();
	}

	@Override
	public void onLoadMore(PullRefreshView view) {
		activity.isLoaded = true;
		activity.isSwipeLeft();
	}

}
