/*
 * Starts the Weibo authorization held by the owning LoginView whenever the view it is set on is
 * tapped.
 */
package cn.selmezo.sjdp.login;

import android.view.View;

class WeiboLoginClickListener implements View.OnClickListener {

    final LoginView owner;

    WeiboLoginClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.weiboLogin.login();
    }

}
