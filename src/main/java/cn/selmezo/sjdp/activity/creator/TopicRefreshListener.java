/*
 * Connects the pull-to-refresh list to the activity's loading logic.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.common.widget.pullrefreshview.OnRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class TopicRefreshListener implements OnRefreshListener {
	final CreatorBBSActivity activity;

	TopicRefreshListener(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新监听
	@Override
	public void onRefresh(PullRefreshView pullRefreshView) {
		// Setting loadingMore before the call tells the load thread whether to reset to page 0 and
		// the handler whether to clear the list.
		activity.loadingMore = false;
		activity.isSwipeLeft();
	}

	// 上拉加载更多监听
	@Override
	public void onLoadMore(PullRefreshView pullRefreshView) {
		activity.loadingMore = true;
		activity.isSwipeLeft();
	}
}
