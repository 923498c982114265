/*
 * Click handler for sending in CollegeCommentsActivity: guests get a login dialog, and logged-in
 * users reach refreshReplies only when isContentValid returns true.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

class CollegeCommentsSendListener implements View.OnClickListener {
    final CollegeCommentsActivity activity;

    CollegeCommentsSendListener(CollegeCommentsActivity collegeCommentsActivity) {
        this.activity = collegeCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        if (!UserPreferences.isLoggedIn()) {
            // Each dialog button gets its own listener class, built with this listener as its
            // argument.
            Dialog dialog = new AlertDialog.Builder(this.activity).setMessage("请先登录").setPositiveButton("登录", new LoginPromptClickListener(this)).setNegativeButton("取消", new CancelDialogListener(this)).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (this.activity.isContentValid()) {
            this.activity.refreshReplies();
        }
    }
}
