/*
 * Starts loading more when scrolling stops with the list's last position visible, by setting the
 * footer loading view to state 2. For example, with a getCount of 20 the check passes only when
 * the last visible position is 19.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.AbsListView;

class ProjectSearchScrollListener implements AbsListView.OnScrollListener {
	final ProjectSearchListActivity activity;

	ProjectSearchScrollListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_FLING:
			break;
		case SCROLL_STATE_IDLE:
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				activity.footerLoadingView.setState(2);
			}
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}
}
