/*
 * Background thread that posts a comment on the current project. The text comes from bottomEdit
 * and the author's nickname, portrait and id from preferences, sent with the project fields and a
 * support count of "0". The reply's respondcode decides the outcome: "1" sends what=1 to
 * commentSubmitHandler, and any other value sends what=2 with no obj.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import cn.selmezo.sjdp.util.UserPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves a comment in the background and reports 1 or 2 to commentSubmitHandler.
 */
class CommentSaveThread extends Thread {
    final ProjectDetailActivity activity;

    CommentSaveThread(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void run() {
        // Holds the respondcode; starting as "" means a request that throws can never reach the
        // success branch.
        String paramMap = "";
        try {
            Map<String, String> paramMap2 = new HashMap<>();
            paramMap2.put("projectid", this.activity.projectDetail.getPrjectid());
            paramMap2.put("uname", UserPreferences.getNickname());
            paramMap2.put("utext", this.activity.bottomEdit.getText().toString());
            paramMap2.put("uimage", UserPreferences.getPortrait());
            paramMap2.put("suportnum", "0");
            paramMap2.put("products", this.activity.projectDetail.getProducts());
            paramMap2.put("investment_amount", this.activity.projectDetail.getInvestment_amount());
            paramMap2.put("projectname", this.activity.projectDetail.getProjectname());
            paramMap2.put("projectimage", this.activity.projectDetail.getProjectlogo());
            paramMap2.put("projectcategory", this.activity.projectDetail.getProject_category());
            paramMap2.put("uid", UserPreferences.getUserId());
            // fastjson's getString returns null when respondcode is absent, and the null check
            // below then sends what=2.
            paramMap = JSON.parseObject(HttpUtil.post("http://www.service.example/api/v1/replay/save", paramMap2)).getString("respondcode");
        } catch (Exception e) {
            // The exception goes to the handler as obj so that it can recognise the offline case.
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = 2;
            message.obj = e;
            this.activity.commentSubmitHandler.sendMessage(message);
        }
        if (paramMap != null && "1".equals(paramMap)) {
            this.activity.commentSubmitHandler.sendEmptyMessage(1);
        } else {
            this.activity.commentSubmitHandler.sendEmptyMessage(2);
        }
    }
}
