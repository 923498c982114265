/*
 * Background job that checks the entered phone number and verification code with a GET to the
 * auth-code endpoint. It posts the response as message 9, or the exception text as message 17, to
 * the owner's handler.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

class LoginVerifyTask implements Runnable {

    final LoginView owner;

    LoginVerifyTask(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // Phone number and code go into the query string exactly as stored, with no URL
            // encoding.
            String url = "http://www.app.example/service/api/v1/authCode?phonenum=" + owner.phoneNumber + "&authcode="
                    + owner.verifyCode;
            String response = HttpUtil.get(url);
            Message msg = owner.handler.obtainMessage();
            msg.what = 9;
            msg.obj = response;
            owner.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Message m = owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            owner.handler.sendMessage(m);
        }
    }

}
