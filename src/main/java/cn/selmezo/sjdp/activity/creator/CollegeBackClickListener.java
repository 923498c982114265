/*
 * Back button handler that closes the college screen with the push-right slide.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * close Activity
 * 
 * @ClassName CollegeBackClickListener
 */
class CollegeBackClickListener implements View.OnClickListener {
    final CreatorCollegeActivity activity;

    CollegeBackClickListener(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called after finish() so that this animation pair replaces the default exit transition.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
