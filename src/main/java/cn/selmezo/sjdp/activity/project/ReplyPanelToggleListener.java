/*
 * Starts a reply that targets no particular comment. A fresh ReplyTarget with every comment field
 * unset replaces the old one, then the keyboard is opened, or the hint is refreshed if the reply
 * box is already visible.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ReplyPanelToggleListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    ReplyPanelToggleListener(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        // 回复主评论
        activity.replyTarget = new ReplyTarget(activity);

        if (activity.replyEditLayout.getVisibility() == View.GONE) {
            activity.showKeyboard();
        } else {
            activity.updateReplyHint();
        }
    }
}
