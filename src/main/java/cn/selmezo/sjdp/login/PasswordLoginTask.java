/*
 * Posts the phone number and password to the login endpoint off the main thread and reports each
 * stage through the owner's handler.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录请求：先显示加载框（3），再把返回结果交给handler（4）
 */
class PasswordLoginTask implements Runnable {

    final LoginView owner;
    private final String phoneNumber;
    private final String password;

    PasswordLoginTask(LoginView owner, String phoneNumber, String password) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public void run() {
        // Sent before the request, so the handler receives 3 even when the request then fails.
        owner.handler.sendEmptyMessage(3);
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phonenum", phoneNumber);
            params.put("password", password);
            String response = HttpUtil.post("http://www.app.example/service/api/v1/my/login", params);
            Message msg = owner.handler.obtainMessage();
            msg.what = 4;
            // The raw response string is passed on without parsing.
            msg.obj = response;
            owner.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure sends 17 with the exception's message text, which may be null, in place
            // of a response.
            Message m = owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            owner.handler.sendMessage(m);
        }
    }

}
