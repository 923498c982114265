/*
 * No-button handler of the project delete dialog built by ProjectItemLongClickListener; it only
 * cancels the dialog.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final ProjectItemLongClickListener parent;

	DialogCancelListener(ProjectItemLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
