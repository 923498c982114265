/*
 * Dialog show callback that rewinds loadingAnim with reset and then starts it, so each showing
 * plays the animation from its beginning.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class RetrievePasswdShowListener implements DialogInterface.OnShowListener {

	final RetrievePasswdActivity activity;

	RetrievePasswdShowListener(RetrievePasswdActivity retrievePasswdActivity) {
		this.activity = retrievePasswdActivity;
	}

	@Override
	public void onShow(DialogInterface arg0) {
		activity.loadingAnim.reset();
		activity.loadingAnim.start();
	}

}
