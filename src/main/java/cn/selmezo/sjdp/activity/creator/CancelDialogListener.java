package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

/**
 * Dialog button that only cancels the dialog, whichever button was pressed.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final CollegeCommentsClickListener2 dialogHost;

	CancelDialogListener(CollegeCommentsClickListener2 host) {
		this.dialogHost = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
