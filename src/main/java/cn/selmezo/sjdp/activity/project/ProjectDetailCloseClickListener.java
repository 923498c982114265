/*
 * Click handler for the callback request: when validateRecallPhone passes, it calls
 * submitPhoneNumber; otherwise the click does nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ProjectDetailCloseClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailCloseClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        if (this.activity.validateRecallPhone()) {
            this.activity.submitPhoneNumber();
        }
    }
}
