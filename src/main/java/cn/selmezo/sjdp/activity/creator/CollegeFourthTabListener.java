/*
 * Tab header click that moves the pager to page index 3, the fourth tab. Highlighting and the
 * first load follow from the pager's change listener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

/** 切换到第4个Tab
 * 
 * @ClassName CollegeFourthTabListener
 */
class CollegeFourthTabListener implements View.OnClickListener {
    final CreatorCollegeActivity activity;

    CollegeFourthTabListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(3);
    }
}
