/*
 * Click handler for the consult form: when validateConsultForm passes, it calls
 * submitConsultAsync; a failed validation stops the submission here.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ProjectDetailOpenClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ProjectDetailOpenClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        if (this.activity.validateConsultForm()) {
            this.activity.submitConsultAsync();
        }
    }
}
