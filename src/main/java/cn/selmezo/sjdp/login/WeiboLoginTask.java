/*
 * Runs on a background thread and reports only through LoginView's handler. The Weibo nickname,
 * prefixed id and large avatar are posted with source "weibo". A post that throws sends what 17
 * with the exception text. A reply whose respondcode is not "1" sends what 17 with the server's
 * responddesc. An empty or null reply sends nothing.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;
import com.sina.weibo.sdk.openapi.models.User;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Signs the Weibo user in on our server; a reply with respondcode "1" goes to the handler as 5.
 */
class WeiboLoginTask implements Runnable {

    final LoginView owner;
    private final User user;

    WeiboLoginTask(LoginView owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nickname", user.screen_name);
        // The Weibo id gets an "xlwb" prefix, so id 12345 is sent as relevanceId "xlwb12345".
        params.put("relevanceId", "xlwb" + user.id);
        params.put("portrait", user.avatar_large);
        params.put("source", "weibo");
        String res = null;
        try {
            res = HttpUtil.post("http://www.app.example/service/api/v1/my/saveThirdPartyLogin", params);
        } catch (Exception e) {
            e.printStackTrace();
            Message m = owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            owner.handler.sendMessage(m);
        }
        // After a caught failure, res is still null, so this check stops the failure path from
        // also trying to parse a reply.
        if (!TextUtils.isEmpty(res)) {
            JSONObject json = JSONObject.parseObject(res);
            if ("1".equals(json.getString("respondcode"))) {
                // The returned user id is stored before the what 5 message is sent, so it is
                // already saved when the handler gets the JSON object.
                UserPreferences.setUserId(json.getJSONObject("user").getString("id"));
                Message m = owner.handler.obtainMessage();
                m.what = 5;
                m.obj = json;
                owner.handler.sendMessage(m);
            } else {
                Message m = owner.handler.obtainMessage();
                m.what = 17;
                m.obj = json.getString("responddesc");
                owner.handler.sendMessage(m);
            }
        }
    }
}
