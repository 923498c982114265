/*
 * Handles the negative button of the delete-favourite dialog: it only cancels the dialog, so
 * nothing is deleted.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final CollectLongClickListener owner;

	CancelDialogListener(CollectLongClickListener paramCollectLongClickListener) {
		this.owner = paramCollectLongClickListener;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {

		paramDialogInterface.cancel();
	}
}
