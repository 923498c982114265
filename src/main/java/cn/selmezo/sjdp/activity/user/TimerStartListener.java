/*
 * Rewinds owner.loadingAnimation and starts it each time the dialog appears, so every showing
 * plays from the beginning.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class TimerStartListener implements DialogInterface.OnShowListener {

	final UpdatePasswdActivity owner;
	TimerStartListener(UpdatePasswdActivity ownerActivity){
		this.owner = ownerActivity;
	}
	@Override
	public void onShow(DialogInterface dialog) {
		owner.loadingAnimation.reset();
		owner.loadingAnimation.start();
	}
}
