/*
 * Routes the pull-to-refresh gestures to CollectArticleFragment.loadData: a pull-down refresh sets
 * refreshing to false and a load-more sets it to true. loadData ignores the call while a load is
 * running.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class CollectRefreshListener implements PullRefreshListener {
	
	final CollectArticleFragment fragment;
	
	CollectRefreshListener(CollectArticleFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh(PullRefreshView refreshView) {
		fragment.refreshing = false;
		fragment.loadData();
	}
	
	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		fragment.refreshing = true;
		fragment.loadData();
	}
	
}
