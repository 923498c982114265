/*
 * Handles the send button in the reply list. A logged-in user's reply is submitted only when
 * validateReply accepts it. A logged-out user gets a login prompt whose buttons open the login
 * screen or cancel, and tapping outside also closes it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

class ReplyListReplyClickListener implements View.OnClickListener {
    final CreatorReplyListActivity activity;

    ReplyListReplyClickListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onClick(View v) {
        if (UserPreferences.isLoggedIn()) {
            if (this.activity.validateReply()) {
                this.activity.submitReply();
                return;
            }
            return;
        }
        Dialog dialog = new AlertDialog.Builder(this.activity).setMessage("请先登录").setPositiveButton("登录", new ReplyLoginPositiveListener(this)).setNegativeButton("取消", new ReplyLoginCancelListener(this)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
