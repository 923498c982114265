package cn.selmezo.sjdp.activity.creator;

import android.view.View;

/**
 * 切换到第2个Tab
 * 
 * @ClassName CollegeSecondTabListener
 */
class CollegeSecondTabListener implements View.OnClickListener {
    final CreatorCollegeActivity activity;

    CollegeSecondTabListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tab index 1 maps to the second pager page.
        activity.viewPager.setCurrentItem(1);
    }
}
