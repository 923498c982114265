/*
 * Maps the two list gestures onto loadComments. A pull-down clears isLoadMore, so the thread
 * resets page and the handler replaces the list. A load-more sets it, so the next page is
 * appended.
 */
package cn.selmezo.sjdp.fragment.homepage;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshListener;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshView;

class ListRefreshListener implements PullRefreshListener {
	final CollegeFragment fragment;

	ListRefreshListener(CollegeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullRefreshView refreshView) {
		// The flag is written before loadComments, which may drop the call if a load is already
		// running.
		fragment.isLoadMore = false;
		fragment.loadComments();
	}

	@Override
	public void onLoadMore(PullRefreshView refreshView) {
		fragment.isLoadMore = true;
		fragment.loadComments();
	}

}
