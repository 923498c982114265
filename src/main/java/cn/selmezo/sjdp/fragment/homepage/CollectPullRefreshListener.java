/*
 * Maps the list's two gestures onto one load. A pull-down clears pullEnabled, so the load restarts
 * at page 0 and replaces the list; a load-more sets it, so the next page is appended. The flag is
 * set before loadData because the load thread and the handler read it.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class CollectPullRefreshListener implements PullRefreshListener {
	final InvitationFragment fragment;

	CollectPullRefreshListener(InvitationFragment paramInvitationFragment) {
		this.fragment = paramInvitationFragment;
	}

	@Override
	public void onRefresh(PullRefreshView paramPullRefreshView) {
		this.fragment.pullEnabled = false;
		this.fragment.loadData();
	}

	@Override
	public void onLoadMore(PullRefreshView paramPullRefreshView) {
		this.fragment.pullEnabled = true;
		this.fragment.loadData();
	}
}
