/*
 * On any message, simulates a tap on the activity's send view, so posting a message here runs the
 * send button's click logic on the handler's thread.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;

class DelayedClickHandler extends Handler {
    final CreatorReplyListActivity activity;

    DelayedClickHandler(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.sendTv.performClick();
    }
}
