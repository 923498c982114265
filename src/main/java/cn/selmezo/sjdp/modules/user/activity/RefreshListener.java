/*
 * Pull-to-refresh callbacks for MyTopicActivity: each one sets the flags that TopicHandler reads,
 * then calls loadData.
 */
package cn.selmezo.sjdp.modules.user.activity;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * Pull-down reloads from the first page; scrolling to the end loads the next page.
 */
class RefreshListener implements PullRefreshListener {
	final MyTopicActivity activity;

	RefreshListener(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		// With isLoadingMore false, TopicHandler replaces topicList instead of appending the new
		// page.
		activity.hasLoaded = false;
		activity.isLoadingMore = false;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		// Set before loadData so the arriving page is appended; TopicHandler clears it again once
		// the result arrives.
		activity.isLoadingMore = true;
		activity.loadData();
	}
}
