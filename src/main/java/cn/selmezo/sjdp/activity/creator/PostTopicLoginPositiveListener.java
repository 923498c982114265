/*
 * Positive button of the login prompt tied to the topic send listener. It starts the login screen
 * from that listener's activity with the slide-left transition and leaves the dialog and the
 * unsent topic untouched.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class PostTopicLoginPositiveListener implements DialogInterface.OnClickListener {
    final PostTopicSendListener clickListener;

    PostTopicLoginPositiveListener(PostTopicSendListener postTopicClickListener2) {
        this.clickListener = postTopicClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.clickListener.activity, LoginActivity.class);
        this.clickListener.activity.startActivity(intent);
        this.clickListener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
