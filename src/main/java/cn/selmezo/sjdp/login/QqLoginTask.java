/*
 * Logs the user in to the app with a QQ profile, off the main thread. It derives a relevance id
 * from the avatar URL and posts nickname, id, portrait and source "qq" to the third-party login
 * endpoint. On respondcode "1" it stores the returned user id, then sends 7 with the whole JSON.
 * The failure paths send 17 with a message string through the LoginView handler.
 */
package cn.selmezo.sjdp.login;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

class QqLoginTask implements Runnable {

    final ThirdPartyLoginHost host;

    private final String portrait;
    private final String nickname;

    QqLoginTask(ThirdPartyLoginHost host, String avatar, String userName) {
        this.host = host;
        portrait = avatar;
        nickname = userName;
    }

    @Override
    public void run() {
        // the QQ avatar URL carries the user's id in the segment after "qqapp/<appid>/"
        String relevanceId;
        try {
            // For an avatar like "x/qqapp/A/B/100", the part after "qqapp/" is "A/B/100", its
            // second segment is "B", and the id becomes "qqB"; a URL without that shape throws and
            // ends the task.
            relevanceId = "qq" + portrait.split("qqapp/")[1].split("/")[1];
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            Message m = host.messageHandler.owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            host.messageHandler.owner.handler.sendMessage(m);
            return;
        }
        Log.e("qq_relevanceId", relevanceId);
        Log.e("qq_portrait", portrait);
        Map<String, String> params = new HashMap<String, String>();
        params.put("nickname", nickname);
        params.put("relevanceId", relevanceId);
        params.put("portrait", portrait);
        params.put("source", "qq");
        // res stays null when the post fails, so after the 17 message the empty check below skips
        // parsing.
        String res = null;
        try {
            res = HttpUtil.post("http://www.app.example/service/api/v1/my/saveThirdPartyLogin", params);
        } catch (Exception e) {
            e.printStackTrace();
            Message m = host.messageHandler.owner.handler.obtainMessage();
            m.what = 17;
            m.obj = e.getMessage();
            host.messageHandler.owner.handler.sendMessage(m);
        }
        if (!TextUtils.isEmpty(res)) {
            JSONObject json = JSONObject.parseObject(res);
            String success = json.getString("respondcode");
            if (success.equals("1")) {
                JSONObject obj = json.getJSONObject("user");
                String userId = obj.getString("id");
                // Stored before the message is sent, so the handler can already read the user id.
                UserPreferences.setUserId(userId);
                Message m = host.messageHandler.owner.handler.obtainMessage();
                m.what = 7;
                m.obj = json;
                host.messageHandler.owner.handler.sendMessage(m);
            } else {
                Message m = host.messageHandler.owner.handler.obtainMessage();
                m.what = 17;
                m.obj = json.getString("responddesc");
                host.messageHandler.owner.handler.sendMessage(m);
            }
        }
    }
}
