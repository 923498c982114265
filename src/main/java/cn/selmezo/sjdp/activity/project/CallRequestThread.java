/*
 * Background thread that posts the callback phone number for the current project and turns the
 * server reply into messages for the activity's callResultHandler. The number comes from
 * recallEdit, and the request also carries the project id, channel, app version and device id. A
 * responsecode of "1" yields what=1; other replies yield what=2 carrying the server's
 * responsedesc.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;
import com.fennolio.bal.util.PackageUtil;

import cn.selmezo.sjdp.util.DeviceInfo;
import cn.selmezo.sjdp.util.UserPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a phone callback in the background and reports the result to callResultHandler.
 */
class CallRequestThread extends Thread {
    final ProjectDetailActivity activity;

    CallRequestThread(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void run() {
        String respondcode = "";
        String respondDesc = "";
        // Saved before the network call, so the number is kept whether or not the request
        // succeeds.
        UserPreferences.setLastConsultPhone(this.activity.recallEdit.getText().toString());
        try {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("itemId", this.activity.projectDetail.getPrjectid());
            paramMap.put("callerNum", this.activity.recallEdit.getText().toString());
            paramMap.put("channel", DeviceInfo.getChannelId(this.activity));
            paramMap.put("version", PackageUtil.getAppVersionName());
            paramMap.put("deviceId", UserPreferences.getDeviceId());
            // The post returns the response body directly, so the call blocks this worker thread
            // rather than the UI thread; the body is parsed as a JSON object.
            JSONObject json = JSON.parseObject(HttpUtil.post("http://www.service.example/api/v1/my/call", paramMap));
            respondcode = (String) json.get("responsecode");
            respondDesc = (String) json.get("responsedesc");
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = 2;
            message.obj = e;
            this.activity.callResultHandler.sendMessage(message);
        }
        // Only the exact string "1" counts as success; a null or missing responsecode, or the ""
        // left when the request throws, goes to the what=2 branch.
        if (respondcode != null && "1".equals(respondcode)) {
            this.activity.callResultHandler.sendEmptyMessage(1);
        } else {
            Message msg = Message.obtain();
            msg.what = 2;
            // obj carries responsedesc, which CallResultHandler shows as a toast when it is a
            // String.
            msg.obj = respondDesc;
            this.activity.callResultHandler.sendMessage(msg);
        }
    }
}
