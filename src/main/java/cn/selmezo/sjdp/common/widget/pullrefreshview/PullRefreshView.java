/*
 * Stacks a header label, a content view supplied by a subclass and a footer label in a vertical
 * LinearLayout, and turns a vertical drag into a refresh or a load-more. onInterceptTouchEvent
 * records where the finger went down and takes over the gesture once the drag passes the threshold
 * in an enabled direction while the subclass says the content is at that edge; onTouchEvent then
 * starts the refresh or load on release. The refreshing and loading flags let at most one of the
 * two run at a time, and only the listener's calls to onPullDownRefreshComplete or
 * onPullUpRefreshComplete clear them.
 */
package cn.selmezo.sjdp.common.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新容器：头部提示、可刷新的内容视图、底部加载提示。
 * 在内容顶部下拉超过阈值后松手开始刷新；在底部上拉（或滚动到底）开始加载更多。
 */
public abstract class PullRefreshView extends LinearLayout {
	/**
	 * Raw pixels from MotionEvent.getY, not dp, and the tests use strict greater-than: a 61 px
	 * drag counts, 60 px does not.
	 */
	private static final int PULL_THRESHOLD = 60;

	protected PullRefreshListener listener;
	private final TextView header;
	private final TextView footer;
	private CharSequence lastUpdatedLabel = "";
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = false;
	/**
	 * Protected so subclasses doing scroll paging can read it; updateFooter reads both this and
	 * hasMoreData.
	 */
	protected boolean scrollLoadEnabled = false;
	protected boolean hasMoreData = true;
	private boolean refreshing;
	private boolean loading;
	/**
	 * Set on each ACTION_DOWN seen by onInterceptTouchEvent; onTouchEvent measures the release
	 * against it.
	 */
	private float downY;

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = label(context);
		footer = label(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 makes the content fill whatever the two labels leave;
		// createRefreshableView runs inside this constructor, before any subclass field
		// initialisers.
		addView(createRefreshableView(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	private static TextView label(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 16, 0, 16);
		return view;
	}

	protected abstract View createRefreshableView(Context context);

	protected abstract boolean isReadyForPullDown();

	protected abstract boolean isReadyForPullUp();

	public void setOnRefreshListener(PullRefreshListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		pullRefreshEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		pullLoadEnabled = enabled;
	}

	public void setScrollLoadEnabled(boolean enabled) {
		scrollLoadEnabled = enabled;
		updateFooter();
	}

	public void setHasMoreData(boolean hasMoreData) {
		this.hasMoreData = hasMoreData;
		updateFooter();
	}

	public void setLastUpdatedLabel(CharSequence label) {
		// Null becomes empty so the header text never ends in "null".
		lastUpdatedLabel = label == null ? "" : label;
	}

	/**
	 * delayMillis毫秒后开始刷新，并回调onRefresh
	 */
	public void doPullRefreshing(boolean smooth, long delayMillis) {
		// Even with a delay of 0 the refresh runs from the view's message queue, not inside this
		// call, so callers see it only after the looper runs.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefresh();
			}
		}, delayMillis);
	}

	/**
	 * Clears only the refresh flag, so a waiting load-more may start again; the footer is left as
	 * it is.
	 */
	public void onPullDownRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	public void onPullUpRefreshComplete() {
		loading = false;
		updateFooter();
	}

	private void startRefresh() {
		// Like startLoading, no refresh starts while a load-more runs: the screens keep one
		// refresh-or-append flag, which a refresh would flip under the running load.
		if (refreshing || loading) {
			return;
		}
		refreshing = true;
		header.setText("正在刷新...  " + lastUpdatedLabel);
		header.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	protected void startLoading() {
		// With hasMoreData false no load starts and the listener is not called.
		if (loading || refreshing || !hasMoreData) {
			return;
		}
		loading = true;
		updateFooter();
		if (listener != null) {
			listener.onLoadMore(this);
		}
	}

	private void updateFooter() {
		// Loading text wins over the other two; when not loading, hasMoreData false gives the
		// no-more text.
		footer.setText(loading ? "正在加载..." : hasMoreData ? "加载更多" : "没有更多了");
		// Visible while loading even if both load modes are off, since a subclass may call
		// startLoading directly.
		footer.setVisibility(loading || scrollLoadEnabled || pullLoadEnabled ? VISIBLE : GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
			// Not taking the down event lets the child keep the gesture until a move passes the
			// threshold.
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = event.getY() - downY;
			// Example: downY 100, move at 180 gives dy 80 > 60, taken only if pull refresh is on
			// and the content is at its top; a move at 20 gives -dy 80, which needs pull load and
			// content at its bottom.
			return (dy > PULL_THRESHOLD && pullRefreshEnabled && isReadyForPullDown())
					|| (-dy > PULL_THRESHOLD && pullLoadEnabled && isReadyForPullUp());
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float dy = event.getY() - downY;
			// Readiness is not checked again here; release alone decides between refresh and load.
			if (dy > PULL_THRESHOLD && pullRefreshEnabled) {
				startRefresh();
			} else if (-dy > PULL_THRESHOLD && pullLoadEnabled) {
				startLoading();
			}
		}
		// Returning true keeps this view receiving the gesture through ACTION_UP.
		return true;
	}
}
