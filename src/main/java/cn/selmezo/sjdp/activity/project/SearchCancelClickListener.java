/*
 * Click handler that returns focus to the consult message field and cancels messageDialog, leaving
 * the field's text unchanged.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    SearchCancelClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        this.activity.consultMsgEdit.requestFocus();
        this.activity.messageDialog.cancel();
    }
}
