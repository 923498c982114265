/*
 * Handles the popup's reply action. It closes the popup first, then refuses a reply to a comment
 * written by the stored user by showing a toast, resetting the reply target and hiding the
 * keyboard. Otherwise it opens the keyboard when the reply box is hidden, or only refreshes the
 * reply hint when the box is already showing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

class ReplyBoxToggleListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    ReplyBoxToggleListener(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopup(false);

        // The stored user id is the receiver of equals, so it has to be non-null; a null target
        // userId simply counts as another user.
        if (UserPreferences.getUserId().equals(activity.replyTarget.userId)) {
            UiUtils.showCenterToast(activity, "不能回复自己");
            activity.resetReplyTarget();
            activity.hideKeyboard();
        } else {
            if (activity.replyEditLayout.getVisibility() == View.GONE) {
                activity.showKeyboard();
            } else {
                activity.updateReplyHint();
            }
        }
    }
}
