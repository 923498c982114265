/*
 * Dialog click handler that closes the dialog through cancel(); it keeps a reference to its
 * CollectDeleteListener.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

/**
 * The "No" button only cancels the dialog and deletes nothing.
 */
class CollectDeleteCancelListener implements DialogInterface.OnClickListener {
	final CollectDeleteListener listener;

	CollectDeleteCancelListener(CollectDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() also fires the dialog's cancel listener, if one is set, which dismiss() would
		// not.
		dialog.cancel();
	}

}
