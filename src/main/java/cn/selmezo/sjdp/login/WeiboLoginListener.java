/*
 * Routes Weibo login outcomes into LoginView: a loaded profile starts a WeiboLoginTask, an error
 * reaches the view's handler as what 17 with the error text, and success or cancellation send
 * nothing from here.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import cn.selmezo.sjdp.widget.login.WeiboLoginCallback;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * 微博登录回调：读到微博用户后由WeiboLoginTask登录本站
 */
class WeiboLoginListener implements WeiboLoginCallback {

    final LoginView owner;

    WeiboLoginListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onUserLoaded(User user) {
        // A new thread is used because WeiboLoginTask blocks on an HTTP post.
        new Thread(new WeiboLoginTask(owner, user)).start();
    }

    @Override
    public void onLoginSuccess(Oauth2AccessToken accessToken) {
        // The user lookup that follows (WeiboLogin.fetchUserInfo) reports through onUserLoaded.
    }

    @Override
    public void onLoginError(Exception error) {
        Message m = owner.handler.obtainMessage();
        m.what = 17;
        // Only the error's message text travels to the handler, and getMessage may be null.
        m.obj = error.getMessage();
        owner.handler.sendMessage(m);
    }

    @Override
    public void onLoginCancelled() {
        // WeiboAuthCallback has already told the user.
    }

}
