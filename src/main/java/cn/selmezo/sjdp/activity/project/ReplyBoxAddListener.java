/*
 * Shows the reply input view by attaching it to the main layout and dismissing the popup. The
 * parent check keeps a second click from adding a view that already has a parent, which addView
 * rejects.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ReplyBoxAddListener implements View.OnClickListener {
    final MoreCommentsActivity activity;

    ReplyBoxAddListener(MoreCommentsActivity moreCommentsActivity) {
        this.activity = moreCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.replyView.getParent() == null) {
            activity.mainLayout.addView(activity.replyView);
            activity.replyView.show();
            activity.dismissPopup(true);
        }
    }
}
