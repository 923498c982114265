/*
 * Dialog button handler on the post screen that only closes the dialog and leaves the screen as it
 * was.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final InvitationContentActivity activity;

	CancelClickListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
