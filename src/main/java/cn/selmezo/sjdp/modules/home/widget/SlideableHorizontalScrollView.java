/*
 * Adds the PullRefreshScrollable contract to a HorizontalScrollView, and the pull-refresh code
 * calls through it to ask whether this view can scroll.
 */
package cn.selmezo.sjdp.modules.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshScrollable;

public class SlideableHorizontalScrollView extends HorizontalScrollView implements PullRefreshScrollable {

	public SlideableHorizontalScrollView(Context context) {
		super(context);
	}

	public SlideableHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SlideableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns true for every dx, whether it is positive, negative or zero, without checking the
	 * scroll position or the content width.
	 */
	@Override
	public boolean canScroll(int dx) {
		return true;
	}

}
