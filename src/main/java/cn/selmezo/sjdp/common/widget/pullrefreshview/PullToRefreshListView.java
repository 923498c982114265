/*
 * ListView host for PullRefreshView: it supplies the list, judges top and bottom from the visible
 * rows, and starts a load when a scroll comes to rest at the bottom.
 */
package cn.selmezo.sjdp.common.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 带下拉刷新、上拉/滚动加载的ListView
 */
public class PullToRefreshListView extends PullRefreshView implements AbsListView.OnScrollListener {
	private ListView listView;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context) {
		// Set during the super constructor; listView has no initializer, so this assignment
		// survives the subclass's field initialization.
		listView = new ListView(context);
		listView.setOnScrollListener(this);
		return listView;
	}

	public ListView getRefreshableView() {
		return listView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		return listView.getChildCount() == 0
				|| (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullUp() {
		int count = listView.getCount();
		// For example, 20 rows with the last visible at position 19 is ready; an empty list always
		// is.
		return count == 0 || listView.getLastVisiblePosition() >= count - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollLoadEnabled && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()
				&& listView.getCount() > 0) {
			startLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
