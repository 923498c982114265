/*
 * A ViewPager that answers Slideable.canScroll from its current page and its adapter's page count.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlideableViewPager extends ViewPager implements Slideable {

	public SlideableViewPager(Context context) {
		super(context);
	}

	public SlideableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean canScroll(int direction) {
		int current = getCurrentItem();
		int count = getAdapter() != null ? getAdapter().getCount() : 0;
		boolean canMove = false;
		// 0: towards a previous page, 1: towards a next page
		switch (direction) {
		case 0:
			canMove = current != 0;
			break;
		case 1:
			// For 3 pages, page 2 gives false and pages 0 and 1 give true; with no adapter, count
			// becomes -1, so every page reports true. Unknown codes return false.
			canMove = current != --count;
			break;
		}
		return canMove;
	}
}
