/*
 * Send handler for CreatorPostTopicActivity: it hides the keyboard, then shows guests a login
 * dialog, or for logged-in users calls submit only when validate returns true.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.util.UserPreferences;

class PostTopicSendListener implements View.OnClickListener {
    final CreatorPostTopicActivity activity;

    PostTopicSendListener(CreatorPostTopicActivity creatorPostTopicActivity) {
        this.activity = creatorPostTopicActivity;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMgr = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs on every tap, whether or not anything is sent, using the tapped view's window
        // token.
        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (!UserPreferences.isLoggedIn()) {
            // Both button listeners are built with this listener, and a touch outside the dialog
            // dismisses it.
            Dialog dialog = new AlertDialog.Builder(this.activity).setMessage("请先登录").setPositiveButton("登录", new PostTopicLoginPositiveListener(this)).setNegativeButton("取消", new PostTopicLoginCancelListener(this)).create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else if (this.activity.validate()) {
            this.activity.submit();
        }
    }
}
