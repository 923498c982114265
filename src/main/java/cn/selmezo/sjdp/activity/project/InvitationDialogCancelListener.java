/*
 * No-button handler of the post delete dialog; it cancels the dialog and sends no request to the
 * server.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

class InvitationDialogCancelListener implements DialogInterface.OnClickListener {

	InvitationDialogCancelListener(InvitationItemLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
	final InvitationItemLongClickListener parent;
}
