/*
 * Posts the current user id, plus the nickname when there is one, to the profile upload endpoint,
 * then reports to nickNameHandler. It sends message 1 for respondcode "1" and message 2 for any
 * other code. On an exception it also sends message 2, with the exception as the message object.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;
import android.text.TextUtils;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class NickNameUploadThread extends Thread {
    final NickNameModifyActivity activity;

    NickNameUploadThread(NickNameModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        // Marks the submission as in flight for the whole request; NickNameHandler resets the flag
        // once it handles the result message.
        activity.submitting = true;
        try {
            // 封装文本参数
            Map<String, String> params = new HashMap<String, String>();
            params.put("userid", UserPreferences.getUserId());
            // A null or empty nickname is left out of the parameters rather than sent as an empty
            // value, so the request then carries only userid.
            if (activity.nickName != null && !TextUtils.isEmpty(activity.nickName)) {
                params.put("nickname", activity.nickName);
            }
            String response = HttpUtil.post("http://api.shop.example/app/api/v1/my/detail/upload?", params);
            JSONObject resJson = JSON.parseObject(response);
            String respondcode = resJson.getString("respondcode");

            if ("1".equals(respondcode)) {
                activity.nickNameHandler.sendEmptyMessage(1);
            } else {
                activity.nickNameHandler.sendEmptyMessage(2);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.nickNameHandler.sendMessage(msg);
        }
    }
}
