/*
 * Background task that saves a comment as a collect on the server. It sends the project's details
 * from the activity together with the comment's text and id and the current user's id and name. It
 * then records a CODE_12 user action stamped with the current time and reports the same event to
 * Baidu mobile statistics.
 */
package cn.selmezo.sjdp.activity.project;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.fennolio.bal.util.HttpUtil;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏评论线程
 */
class CollectSaveThread extends Thread {
    final MoreCommentsActivity activity;
    private final CommentBean comment;

    CollectSaveThread(MoreCommentsActivity activity, CommentBean comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void run() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("projectid", activity.projectDetail.getPrjectid());
            params.put("products", activity.projectDetail.getProducts());
            params.put("investment_amount",
                    activity.projectDetail.getInvestment_amount());
            params.put("projectname", activity.projectDetail.getProjectname());
            params.put("projectimage", activity.projectDetail.getProjectlogo());
            params.put("project_category",
                    activity.projectDetail.getProject_category());
            params.put("collectText", comment.getUtext());
            params.put("topicId", comment.getId());
            params.put("uid", UserPreferences.getUserId());
            params.put("username", UserPreferences.getNickname());
            params.put("state", "true");
            // The user action and the statistics event below are recorded only if this post
            // returns without throwing.
            HttpUtil.post("http://www.appserver.example/service/api/v1/collect", params);

            // 保存操作行为
            UserActionCache.add(new UserAction(CodeConstants.CODE_12,
                    activity.projectDetail.getPrjectid(), String.valueOf(System
                    .currentTimeMillis())));
            StatService.onEvent(activity.getApplicationContext(),
                    CodeConstants.CODE_12, "评论收藏");
        } catch (Exception e) {
            // Errors are printed and dropped, and nothing is reported to the user or to the
            // activity.
            e.printStackTrace();
        }
    }
}
