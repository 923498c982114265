/*
 * Click listener that closes the category detail screen and leaves with the push-up animation
 * pair.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * finish Activity
 * 
 * @ClassName ActivityFinishListener
 */
class ActivityFinishListener implements View.OnClickListener {
    final CreatorCategoryDetail detail;

    ActivityFinishListener(CreatorCategoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View view) {
        detail.finish();
        // Called after finish() so that this pair replaces the default exit transition.
        detail.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

}
