/*
 * Click handler for the comment send action: it asks LoginGuard for a logged-in user first, then
 * checks the typed content with isContentValid, and only when both pass calls sendComment.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.util.LoginGuard;

/**
 * 提交评论
 */
class ActionClickListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    ActionClickListener(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LoginGuard.requireLogin(activity))// 登录校验
        {
            if (activity.isContentValid()) {
                activity.sendComment();
            }
        }
    }
}
