/*
 * Click listener that tells the comments activity to drop its current reply target, so the next
 * comment is no longer a reply.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

/**
 * 清除回复对象
 * 
 * @ClassName CollegeCommentsClickListener
 */
class CollegeCommentsClickListener implements View.OnClickListener {
    final CollegeCommentsActivity activity;

    CollegeCommentsClickListener(CollegeCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearReplyTarget();
    }
}
