/*
 * Restarts the owner's rotation animation from the beginning each time a dialog is shown. It pairs
 * with the cancel and dismiss listeners that stop it.
 */
package cn.selmezo.sjdp.login;

import android.content.DialogInterface;

class ResetTimerOnShowListener implements DialogInterface.OnShowListener {

    final LoginView owner;

    ResetTimerOnShowListener(LoginView owner) {
        this.owner = owner;

    }

    @Override
    public void onShow(DialogInterface dialog) {
        owner.rotateAnimation.reset();
        owner.rotateAnimation.start();
    }

}
