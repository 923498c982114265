/*
 * Keeps the tab headers in step with the pager and starts the first load of a tab that has no
 * articles yet.
 */
package cn.selmezo.sjdp.activity.creator;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**页面切换时加载数据并更新Tab状态
 * 
 * @ClassName CollegePageChangeListener
 */
class CollegePageChangeListener implements ViewPager.OnPageChangeListener {
    final CreatorCollegeActivity activity;

    CollegePageChangeListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int index) {
        // A null or empty list starts the tab's pull refresh, passing 500L, so the tab loads. Tabs
        // that already have rows keep them.
        if (!(activity.pageHolders.get(index).articles != null && activity.pageHolders.get(index).articles.size() > 0))
            activity.pageHolders.get(index).refreshView.doPullRefreshing(true, 500L);
        // Deselects every tab before selecting the new index, so only one tab stays highlighted.
        // tabViews must follow the same order as the pages.
        for (TextView tabView : activity.tabViews)
            tabView.setSelected(false);
        activity.tabViews.get(index).setSelected(true);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
