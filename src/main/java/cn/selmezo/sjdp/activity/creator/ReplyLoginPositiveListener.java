/*
 * Positive button of the login prompt raised by the reply send button. It starts the login screen
 * from the reply list activity with the slide-left transition. It does not touch the typed reply
 * or resend it after login.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class ReplyLoginPositiveListener implements DialogInterface.OnClickListener {
    final ReplyListReplyClickListener clickListener;

    ReplyLoginPositiveListener(ReplyListReplyClickListener replyListReplyClickListener) {
        this.clickListener = replyListReplyClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.clickListener.activity, LoginActivity.class);
        this.clickListener.activity.startActivity(intent);
        this.clickListener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
