/*
 * Tab header click that moves the pager to page index 2, the third tab. Highlighting and the first
 * load follow from the pager's change listener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

/**
 * 切换到第3个Tab
 * 
 * @ClassName CollegeThirdTabListener
 */
class CollegeThirdTabListener implements View.OnClickListener {
    final CreatorCollegeActivity activity;

    CollegeThirdTabListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
