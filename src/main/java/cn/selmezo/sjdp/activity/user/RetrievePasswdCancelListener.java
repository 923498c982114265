/*
 * Dialog cancel callback that stops the retrieval screen's loadingAnim once the dialog is
 * cancelled, for example with the back key.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class RetrievePasswdCancelListener implements DialogInterface.OnCancelListener {

	final RetrievePasswdActivity activity;

	RetrievePasswdCancelListener(RetrievePasswdActivity retrievePasswdActivity) {
		this.activity = retrievePasswdActivity;
	}

	@Override
	public void onCancel(DialogInterface arg0) {
		activity.loadingAnim.cancel();
	}

}
