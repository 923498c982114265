/*
 * Touch listener for the comment input. Before the project detail has loaded it returns true,
 * which consumes the touch. Otherwise it may swap buttons and then returns false, so the view
 * still handles the touch as usual.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final ProjectDetailActivity activity;

    DetailTouchListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.projectDetail == null) {
            return true;
        }
        // Touching the input swaps the share/collect buttons for the send button
        if (this.activity.sendButton.getVisibility() == 8 && this.activity.shareButton.getVisibility() == 0 && this.activity.collectButton.getVisibility() == 0) {
            this.activity.sendButton.setVisibility(View.VISIBLE);
            this.activity.shareButton.setVisibility(View.GONE);
            this.activity.collectButton.setVisibility(View.GONE);
        }
        return false;
    }
}
