/*
 * Bridges QQ sign-in results: success fetches the QQ profile through QqUserInfoListener, and
 * failure sends 17 with a fixed message.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import cn.selmezo.sjdp.widget.login.LoginCallback;

import com.tencent.connect.auth.QQToken;

/**
 * QQ登录回调：登录成功后读取QQ资料，再由ThirdPartyLoginTask2登录本站
 */
class ThirdPartyLoginHost implements LoginCallback {

    final LoginView owner;
    final LoginMessageHandler messageHandler;

    ThirdPartyLoginHost(LoginView owner) {
        this.owner = owner;
        // Copied at construction, so the owner's handler must already exist when this host is
        // built.
        this.messageHandler = owner.handler;
    }

    @Override
    public void onSuccess(QQToken qqToken) {
        owner.qqLogin.fetchUserInfo(new QqUserInfoListener(this));
    }

    @Override
    public void onFailure() {
        Message m = messageHandler.obtainMessage();
        m.what = 17;
        m.obj = "QQ登录失败";
        messageHandler.sendMessage(m);
    }

}
