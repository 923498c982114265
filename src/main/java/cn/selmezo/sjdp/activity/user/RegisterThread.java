/*
 * Runs the registration request in the background, posting the form values with the channel, app
 * version and device id. When respondcode is "1", it records a register action and a statistics
 * event, stores the returned user id and profile defaults, marks the user logged in and sends
 * message 1 to registerHandler. Any other code sends message 2. An exception is also sent as
 * message 2, with the exception attached.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserAction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

//注册的线程
class RegisterThread extends Thread {
    final RegisterClickListener listener;

    RegisterThread(RegisterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();

        // The trimmed emailEdit text serves as both the nickname parameter sent to the server and
        // the nickname saved locally on success.
        final String mail = listener.activity.emailEdit.getText().toString().trim();

        Map<String, String> params = new HashMap<String, String>();
        params.put("nickname", listener.activity.emailEdit.getText().toString().trim());
        params.put("password", listener.activity.passwordEdit.getText().toString().trim());
        params.put("phonenum", listener.activity.phoneNum);
        params.put("channel", DeviceInfo.getChannelId(listener.activity));
        params.put("version", PackageUtil.getAppVersionName());
        params.put("deviceId", UserPreferences.getDeviceId());

        try {
            String response = HttpUtil.post("http://api.shop.example/app/api/v1/my/profile", params);
            JSONObject obj = JSON.parseObject(response);
            if ("1".equals((String) obj.get("respondcode"))) {
                UserActionCache.add(new UserAction(CodeConstants.EVENT_REGISTER, "", String.valueOf(System.currentTimeMillis())));
                //百度事件上报
                StatService.onEvent(listener.activity.getApplicationContext(), CodeConstants.EVENT_REGISTER, "注册成功");
                // The user id and other preferences are written before the login flag and before
                // message 1 is posted, so they are complete by the time the handler opens account
                // settings.
                listener.activity.userId = (String) obj.get("userid");
                UserPreferences.setUserId(listener.activity.userId);
                UserPreferences.setNickname(mail);
                // A new account starts with an integral of "0".
                UserPreferences.setIntegral("0");
                UserPreferences.setPhoneNum(listener.activity.phoneNum);
                UserPreferences.setLogin(true);
                listener.activity.registerHandler.sendEmptyMessage(1);
            } else {
                listener.activity.registerHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            listener.activity.registerHandler.sendMessage(msg);
        }
    }
}
