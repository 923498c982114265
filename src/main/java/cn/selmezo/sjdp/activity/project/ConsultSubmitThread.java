/*
 * Background thread that sends the consult form for the current project: the message, name and
 * phone from the three consult fields, plus the user id, project fields, channel, app version and
 * device id. Name and phone are stored in preferences first, so they are kept even when the
 * request fails. A respondcode of "1" sends what=1 to consultSubmitHandler; any other value sends
 * what=2 without an obj.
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
 * Posts the consult form off the main thread and reports 1 or 2 to consultSubmitHandler.
 */
class ConsultSubmitThread extends Thread {
    final ProjectDetailActivity activity;

    ConsultSubmitThread(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void run() {
        String respondcode = "";
        UserPreferences.setLastConsultName(this.activity.consultNameEdit.getText().toString());
        UserPreferences.setLastConsultPhone(this.activity.consultPhoneEdit.getText().toString());
        try {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("projectid", this.activity.projectDetail.getPrjectid());
            paramMap.put("consulttext", this.activity.consultMsgEdit.getText().toString());
            // Always sent as an empty string.
            paramMap.put("consultsubtext", "");
            paramMap.put("uname", this.activity.consultNameEdit.getText().toString());
            paramMap.put("utel", this.activity.consultPhoneEdit.getText().toString());
            paramMap.put("uid", UserPreferences.getUserId());
            paramMap.put("projectname", this.activity.projectDetail.getProjectname());
            paramMap.put("projectimage", this.activity.projectDetail.getProjectlogo());
            paramMap.put("project_category", this.activity.projectDetail.getProject_category());
            paramMap.put("investment_amount", this.activity.projectDetail.getInvestment_amount());
            paramMap.put("products", this.activity.projectDetail.getProducts());
            paramMap.put("channel", DeviceInfo.getChannelId(this.activity));
            paramMap.put("version", PackageUtil.getAppVersionName());
            paramMap.put("deviceId", UserPreferences.getDeviceId());
            JSONObject json = JSON.parseObject(HttpUtil.post("http://www.service.example/api/v1/consult", paramMap));
            // A missing respondcode leaves null here, which the null check below routes to what=2.
            respondcode = (String) json.get("respondcode");
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = 2;
            message.obj = e;
            // The exception is attached as obj so that the handler can tell a network failure from
            // a rejected form.
            this.activity.consultSubmitHandler.sendMessage(message);
        }
        // Only the exact string "1" counts as success; "0", null or the initial "" all produce
        // what=2.
        if (respondcode != null && "1".equals(respondcode)) {
            this.activity.consultSubmitHandler.sendEmptyMessage(1);
        } else {
            this.activity.consultSubmitHandler.sendEmptyMessage(2);
        }
    }
}
