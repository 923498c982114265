/*
 * Responds only to page selection. A tab that has not loaded gets a pull refresh started, and the
 * tab labels are updated so just the selected one is highlighted.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.List;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final GreatEventActivity activity;

    TabPageChangeListener(GreatEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int currentIndex) {
        // A null or empty list starts a refresh; a tab that already holds articles keeps them when
        // revisited.
        if (((PageInfo) activity.pageHolders.get(currentIndex)).articles == null || ((PageInfo) activity.pageHolders.get(currentIndex)).articles.size() == 0) {
            ((PageInfo) activity.pageHolders.get(currentIndex)).refreshListView.doPullRefreshing(true, 500);
        }
        // All labels are cleared first; tabViews positions must match page indices.
        for (TextView view : (List<TextView>) activity.tabViews) {
            view.setSelected(false);
        }
        ((TextView) activity.tabViews.get(currentIndex)).setSelected(true);
    }
}
