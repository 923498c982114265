/*
 * Routes the refresh view's two gestures to loadData; only a refresh touches pageIndex.
 */
package cn.selmezo.sjdp.modules.user.activity;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

/**
 * Pull-down reloads from page 0; scrolling to the end loads the next page.
 */
class InformRefreshListener implements PullRefreshListener {
	final MyInformMessageActivity activity;

	InformRefreshListener(MyInformMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		// Resetting to 0 also makes InformHandler drop the old rows when this page arrives.
		activity.pageIndex = 0;
		activity.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		// InformHandler already moved pageIndex on after the last page, so it names the next page.
		activity.loadData();
	}
}
