/*
 * Dialog button handler that just cancels its dialog; LoginGuard uses it for the negative button.
 */
package cn.selmezo.sjdp.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
