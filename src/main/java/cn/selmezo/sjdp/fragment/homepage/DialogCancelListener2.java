package cn.selmezo.sjdp.fragment.homepage;

import android.content.DialogInterface;

/**
 * The "No" button only cancels the dialog and deletes nothing.
 */
class DialogCancelListener2 implements DialogInterface.OnClickListener {
	final CollectDeleteListener listener;

	DialogCancelListener2(CollectDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
