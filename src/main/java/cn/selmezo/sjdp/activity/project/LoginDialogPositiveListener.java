/*
 * Positive button listener for the login prompt raised from the collect click handler. It opens
 * LoginActivity from the detail activity with the push-left animation pair.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;
import android.content.Intent;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.LoginActivity;

class LoginDialogPositiveListener implements DialogInterface.OnClickListener {
    final ProjectCollectClickListener collectListener;

    LoginDialogPositiveListener(ProjectCollectClickListener collectClickListener2) {
        this.collectListener = collectClickListener2;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.collectListener.activity, LoginActivity.class);
        this.collectListener.activity.startActivity(intent);
        // Called right after startActivity so that the transition applies to this launch.
        this.collectListener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
