/*
 * Tab header click that moves the pager to page 0. CollegePageChangeListener then highlights the
 * tab and loads it if it is empty.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

/**
 * 切换到第1个Tab
 * 
 * @ClassName CollegeFirstTabListener
 */
class CollegeFirstTabListener implements View.OnClickListener {
    final CreatorCollegeActivity activity;

    CollegeFirstTabListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
