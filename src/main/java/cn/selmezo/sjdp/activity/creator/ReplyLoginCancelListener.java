/*
 * Negative button of the login prompt raised by the reply send button; it only cancels the dialog
 * and never reads its stored listener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

class ReplyLoginCancelListener implements DialogInterface.OnClickListener {
    final ReplyListReplyClickListener clickListener;

    ReplyLoginCancelListener(ReplyListReplyClickListener replyListReplyClickListener) {
        this.clickListener = replyListReplyClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
