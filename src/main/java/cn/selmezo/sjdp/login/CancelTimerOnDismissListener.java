package cn.selmezo.sjdp.login;

import android.content.DialogInterface;

class CancelTimerOnDismissListener implements DialogInterface.OnDismissListener {

    final LoginDialog owner;

    CancelTimerOnDismissListener(LoginDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.rotateAnimation.cancel();
        owner.rotateAnimation.reset();
    }

}
