/*
 * Dialog button handler that cancels the dialog whichever button index it receives, which also
 * fires any cancel listener set on that dialog.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final CollegeCommentsSendListener dialogHost;

	CancelDialogListener(CollegeCommentsSendListener host) {
		this.dialogHost = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
