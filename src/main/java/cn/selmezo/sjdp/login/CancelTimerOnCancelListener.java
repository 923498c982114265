/*
 * Stops the owner's rotation animation when a dialog is cancelled. Cancel then reset leaves it at
 * its start for the next show.
 */
package cn.selmezo.sjdp.login;

import android.content.DialogInterface;

class CancelTimerOnCancelListener implements DialogInterface.OnCancelListener {

    final LoginView owner;

    CancelTimerOnCancelListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.rotateAnimation.cancel();
        owner.rotateAnimation.reset();
    }

}
