/*
 * Click handler that moves loadingView from state 4 to state 2; in any other state the click does
 * nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ExpandStateClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    ExpandStateClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        if (this.activity.loadingView.getState() == 4) {
            this.activity.loadingView.setState(2);
        }
    }
}
