/*
 * Click handler that adds the activity's sharePanel to mainLayout and shows it. A panel that
 * already has a parent is left alone, so repeated clicks attach it only once.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class AddInputViewClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    AddInputViewClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        if (this.activity.sharePanel.getParent() == null) {
            this.activity.mainLayout.addView(this.activity.sharePanel);
            this.activity.sharePanel.show();
        }
    }
}
