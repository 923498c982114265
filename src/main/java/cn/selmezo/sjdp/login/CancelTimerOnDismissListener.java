/*
 * Stops the owner's rotation animation when a dialog is dismissed. Cancel then reset leaves it at
 * its start for the next show.
 */
package cn.selmezo.sjdp.login;

import android.content.DialogInterface;

class CancelTimerOnDismissListener implements DialogInterface.OnDismissListener {

    final LoginView owner;

    CancelTimerOnDismissListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.rotateAnimation.cancel();
        owner.rotateAnimation.reset();
    }

}
