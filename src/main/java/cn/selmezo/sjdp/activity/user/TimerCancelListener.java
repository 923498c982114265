/*
 * Stops and rewinds owner.loadingAnimation when its dialog is cancelled, leaving the animation at
 * its start.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.DialogInterface;

class TimerCancelListener implements DialogInterface.OnCancelListener {

	final UpdatePasswdActivity owner;
	TimerCancelListener(UpdatePasswdActivity ownerActivity){
		this.owner = ownerActivity;
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.loadingAnimation.cancel();
		owner.loadingAnimation.reset();
		
	}
	
}
