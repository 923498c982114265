/*
 * Button listener for the call-success dialog that CallResultHandler builds; pressing the button
 * only cancels the dialog.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

class CallDialogCancelListener implements DialogInterface.OnClickListener {
    final CallResultHandler handler;

    CallDialogCancelListener(CallResultHandler callResultHandler) {
        this.handler = callResultHandler;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
