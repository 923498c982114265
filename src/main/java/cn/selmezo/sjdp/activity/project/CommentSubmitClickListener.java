/*
 * Send-button handler for a comment. It hides the keyboard, requires login through LoginGuard and
 * rejects blank input with a toast. It then restores the share and collect buttons in place of
 * send and starts submitComment.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.util.LoginGuard;
import cn.selmezo.sjdp.util.UiUtils;

class CommentSubmitClickListener implements View.OnClickListener {
    final ProjectDetailActivity activity;

    CommentSubmitClickListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.bottomEdit.getWindowToken(), 0);
        if (LoginGuard.requireLogin(this.activity)) {
            // Because of trim, whitespace-only text such as "   " counts as empty and never
            // reaches the server.
            if ("".equals(this.activity.bottomEdit.getText().toString().trim())) {
                UiUtils.showShortToast(this.activity.getApplicationContext(), "请输入评论内容");
                return;
            }
            this.activity.sendButton.setVisibility(View.GONE);
            this.activity.shareButton.setVisibility(View.VISIBLE);
            this.activity.collectButton.setVisibility(View.VISIBLE);
            this.activity.submitComment();
        }
    }
}
