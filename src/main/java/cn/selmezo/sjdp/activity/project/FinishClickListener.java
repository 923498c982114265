/*
 * Back handler that finishes the detail activity with the push-right animations.
 * overridePendingTransition has to come right after finish for those animations to take effect.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.R;

class FinishClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    FinishClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
