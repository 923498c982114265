/*
 * Starts QQ sign-in on tap; the result returns through the ThirdPartyLoginHost that LoginView set
 * on qqLogin.
 */
package cn.selmezo.sjdp.login;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {

    final LoginView owner;

    QqLoginClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.qqLogin.login();
    }

}
