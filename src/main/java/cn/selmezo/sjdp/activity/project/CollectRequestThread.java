/*
 * Background thread that posts the current project's details, with the user's id and nickname, to
 * the collect endpoint with state "true". It reads the project through the
 * ProjectCollectClickListener it was built with, reaching that listener's activity. After the post
 * it records a user action and a stat event; the reply is not read, and any exception is only
 * printed, so the caller gets no result back.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserAction;

import com.fennolio.bal.util.HttpUtil;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

class CollectRequestThread extends Thread {
    final ProjectCollectClickListener collectListener;

    CollectRequestThread(ProjectCollectClickListener collectClickListener2) {
        this.collectListener = collectClickListener2;
    }

    public void run() {
        try {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("projectid", this.collectListener.activity.projectDetail.getPrjectid());
            paramMap.put("products", this.collectListener.activity.projectDetail.getProducts());
            paramMap.put("investment_amount", this.collectListener.activity.projectDetail.getInvestment_amount());
            paramMap.put("projectname", this.collectListener.activity.projectDetail.getProjectname());
            paramMap.put("projectimage", this.collectListener.activity.projectDetail.getProjectlogo());
            paramMap.put("project_category", this.collectListener.activity.projectDetail.getProject_category());
            paramMap.put("uid", UserPreferences.getUserId());
            paramMap.put("username", UserPreferences.getNickname());
            paramMap.put("state", "true");
            // The return value is ignored; reaching the next line only means the post did not
            // throw.
            HttpUtil.post("http://www.service.example/api/v1/collect", paramMap);
            // A request that throws skips this line and the next, so it records neither the user
            // action nor the stat event.
            UserActionCache.add(new UserAction(CodeConstants.CODE_11, this.collectListener.activity.projectDetail.getPrjectid(), String.valueOf(System.currentTimeMillis())));
            StatService.onEvent(this.collectListener.activity.getApplicationContext(), CodeConstants.CODE_11, "项目收藏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
