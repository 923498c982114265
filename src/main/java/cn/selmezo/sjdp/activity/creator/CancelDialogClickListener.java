/*
 * Negative-button handler for the login prompt built by FavoriteClickListener; a click only
 * cancels the dialog and starts nothing else.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	CancelDialogClickListener(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

	final FavoriteClickListener listener;
}
