/*
 * Stops and rewinds owner.loadingAnimation whenever the dialog is dismissed, which also happens
 * after a cancel, so the animation never runs hidden.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class TimerDismissListener implements DialogInterface.OnDismissListener {

	final UpdatePasswdActivity owner;
	TimerDismissListener(UpdatePasswdActivity ownerActivity){
		this.owner = ownerActivity;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.loadingAnimation.cancel();
		owner.loadingAnimation.reset();
		
	}
	
}
