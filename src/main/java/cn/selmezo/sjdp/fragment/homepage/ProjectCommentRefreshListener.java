/*
 * Routes the list's gestures to ProjectCommentFragment.loadData. A pull-down refresh clears
 * refreshing, so the load restarts at page 0 and replaces the list; a load-more sets it, so the
 * next page is appended.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ProjectCommentRefreshListener implements PullRefreshListener {
	
	final ProjectCommentFragment fragment;
	
	ProjectCommentRefreshListener(ProjectCommentFragment fragment) {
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
