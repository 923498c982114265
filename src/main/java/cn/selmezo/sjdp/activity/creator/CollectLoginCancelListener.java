/*
 * Negative button of the login prompt raised by the collect button; it only cancels the dialog and
 * never reads its stored listener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

class CollectLoginCancelListener implements DialogInterface.OnClickListener {
    final ReplyListCollectClickListener clickListener;

    CollectLoginCancelListener(ReplyListCollectClickListener replyListCollectClickListener) {
        this.clickListener = replyListCollectClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
