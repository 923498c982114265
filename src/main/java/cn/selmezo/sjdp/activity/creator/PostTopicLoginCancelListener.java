/*
 * Negative button of the login prompt tied to the topic send listener; it only cancels the dialog
 * and never reads its stored listener.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

class PostTopicLoginCancelListener implements DialogInterface.OnClickListener {
    final PostTopicSendListener clickListener;

    PostTopicLoginCancelListener(PostTopicSendListener postTopicClickListener2) {
        this.clickListener = postTopicClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
