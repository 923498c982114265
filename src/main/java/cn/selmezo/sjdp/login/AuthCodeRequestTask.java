/*
 * Background job that posts the login view's parameters to the auth-code endpoint. It hands the
 * raw response string to the owner's handler as message 6.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

class AuthCodeRequestTask implements Runnable {

    final LoginView owner;

    AuthCodeRequestTask(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            String response = HttpUtil.post("http://www.app.example/service/api/v1/authCode", owner.loginParams);
            Message msg = owner.handler.obtainMessage();
            msg.what = 6;
            msg.obj = response;
            owner.handler.sendMessage(msg);
        } catch (Exception e) {
            // On any failure the exception text goes out as message 17. The handler toasts that
            // text and cancels the loading dialog.
            e.printStackTrace();
            Message m = owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            owner.handler.sendMessage(m);
        }
    }

}
