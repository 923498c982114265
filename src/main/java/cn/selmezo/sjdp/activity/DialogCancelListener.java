/*
 * Button handler for a dialog; it cancels the home page's update dialog and does nothing if that
 * dialog was never created.
 */
package cn.selmezo.sjdp.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final HomePageActivity activity;

    DialogCancelListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	if (this.activity.updateDialog != null)
	    this.activity.updateDialog.cancel();
    }
}
