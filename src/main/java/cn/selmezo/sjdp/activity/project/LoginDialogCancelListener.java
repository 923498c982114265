/*
 * Negative button listener for a login prompt raised from the collect click handler; pressing it
 * just cancels the dialog and leaves the user on the page.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener {
    final ProjectCollectClickListener collectListener;

    LoginDialogCancelListener(ProjectCollectClickListener collectClickListener2) {
        this.collectListener = collectClickListener2;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
