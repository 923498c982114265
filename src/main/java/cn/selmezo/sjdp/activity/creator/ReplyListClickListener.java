/*
 * Drops whatever reply is in progress by calling the activity's cancelReply on every click.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class ReplyListClickListener implements View.OnClickListener {
    final CreatorReplyListActivity activity;

    ReplyListClickListener(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void onClick(View v) {
      this.activity.cancelReply();
    }
}
