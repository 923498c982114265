/*
 * Handles the "no" button of the delete-collection dialog by cancelling the dialog, and changes
 * nothing else.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final ItemLongClickListener parent;

	CancelDialogListener(
			ItemLongClickListener longClickListener) {
		this.parent = longClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
