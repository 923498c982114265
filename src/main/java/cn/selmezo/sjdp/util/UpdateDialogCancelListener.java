/*
 * Dialog button listener that cancels UiUtils.updateDialog, whichever dialog sent the click.
 */
package cn.selmezo.sjdp.util;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * A click that comes after the shared field has been cleared does nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancels the dialog that is shared through UiUtils.
        if(UiUtils.updateDialog!=null)
            UiUtils.updateDialog.cancel();
    }
}
