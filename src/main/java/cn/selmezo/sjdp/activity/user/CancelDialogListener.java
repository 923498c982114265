/*
 * Handles the negative dialog button by only cancelling the dialog, so the store entry it asked
 * about stays in place.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

//不删除地址信息
class CancelDialogListener implements DialogInterface.OnClickListener {
    final StoreLongClickListener listener;

    CancelDialogListener(StoreLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
