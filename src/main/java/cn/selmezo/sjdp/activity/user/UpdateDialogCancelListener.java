/*
 * Closes SettingActivity's updateDialog when the dialog button is pressed. The null check skips
 * the call if the dialog was never built.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnClickListener {

	final SettingActivity owner;

	UpdateDialogCancelListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (owner.updateDialog != null) {
			owner.updateDialog.cancel();
		}
		
	}
}
