/*
 * Handles a tap on the collect icon. A logged-in user sees the icon selected at once while the
 * save request runs in the background. Anyone else gets a login prompt that can also be closed by
 * tapping outside it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import cn.selmezo.sjdp.util.UserPreferences;

class ReplyListCollectClickListener implements View.OnClickListener {
    final CreatorReplyListActivity activity;

    ReplyListCollectClickListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onClick(View v) {
        if (UserPreferences.isLoggedIn()) {
            // The icon is marked before the request and is never reset here, because the collect
            // thread reports nothing back.
            this.activity.collectIv.setSelected(true);
            new CollectBbsNoteThread(this).start();
            return;
        }
        Dialog dialog = new AlertDialog.Builder(this.activity).setMessage("请先登录").setPositiveButton("登录", new CollectLoginPositiveListener(this)).setNegativeButton("取消", new CollectLoginCancelListener(this)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
