package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import cn.selmezo.sjdp.common.widget.pullrefreshview.PullRefreshScrollable;

/**
 * ViewPager that tells the pull-refresh code whether it can still move between pages in a given
 * orientation, so the parent only takes the gesture at the first or last page.
 */
public class SlideableViewPager extends ViewPager implements PullRefreshScrollable {

    public SlideableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideableViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean canScroll(int orientation) {
        int curItem = getCurrentItem();
        // With no adapter the count is 0, so orientation 0 returns false and orientation 1 returns
        // true because 0 differs from -1.
        int maxItem = getAdapter() != null ? getAdapter().getCount() : 0;

        switch (orientation) {
            case 0:
                return curItem != 0;// 不在第一页中,使其可以滑动

            case 1:
                // Example: 3 pages and current item 2 gives 2 == 3 - 1, so false; any other
                // orientation code also returns false.
                return curItem != maxItem - 1;// 不在最后一页中,使其可以滑动
        }
        return false;
    }

}
