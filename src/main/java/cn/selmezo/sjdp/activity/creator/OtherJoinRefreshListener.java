/*
 * Maps pull gestures on the reply list to hasLoaded before calling isSwipeLeft. Pull-down sets it
 * false, so paging restarts and the rows are replaced. Pull-up sets it true, so the next page is
 * appended.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class OtherJoinRefreshListener implements PullRefreshListener {
	final OtherJoinActivity activity;

	OtherJoinRefreshListener(OtherJoinActivity joinActivity) {
		this.activity = joinActivity;
	}

	@Override
	public void onRefresh(PullRefreshView view) {
		activity.hasLoaded = false;
		activity.isSwipeLeft();
	}

	@Override
	public void onLoadMore(PullRefreshView view) {
		activity.hasLoaded = true;
		activity.isSwipeLeft();
	}
}
