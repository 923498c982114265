/*
 * Sends a new comment or a reply for the current project on a background thread and prepares the
 * local item to show. With a target comment or view in replyTarget, the post carries extendTopicId
 * and fatherTopicId and commentEnabled is set false. Otherwise it is a top-level comment and
 * commentEnabled is set true. A respondcode of "1" builds the matching bean, stores it for
 * SubmitResultHandler and sends message 1, and any other outcome sends message 2.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.CommentBean;
import cn.selmezo.sjdp.entity.CommentBean2;
import cn.selmezo.sjdp.entity.TotalCommentBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 回复提交线程
 */
class ReplySubmitThread extends Thread {
    final MoreCommentsActivity activity;

    ReplySubmitThread(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The text is read once at the start, so the same content goes to the server and into the
        // local bean.
        String content = activity.replyEditText.getText().toString();
        String respondcode = "";
        try {
            Map<String, String> params = new HashMap<String, String>();

            // Either field being set counts as a reply, and both fields come from the activity's
            // current replyTarget.
            if (activity.replyTarget.comment != null
                    || activity.replyTarget.view != null) {
                params.put("projectid", activity.projectDetail.getPrjectid());
                params.put("utext", content);
                params.put("uname", UserPreferences.getNickname());
                params.put("uid", UserPreferences.getUserId());
                params.put("uimage", UserPreferences.getPortrait());

                // extendTopicId takes the target comment's id and fatherTopicId takes the target's
                // commentId.
                params.put("extendTopicId", activity.replyTarget.comment.getId());
                params.put("fatherTopicId", activity.replyTarget.commentId);

                // New items start with a support count of "0".
                params.put("suportnum", "0");
                params.put("products", activity.projectDetail.getProducts());
                params.put("investment_amount",
                        activity.projectDetail.getInvestment_amount());
                params.put("projectname", activity.projectDetail.getProjectname());
                params.put("projectimage", activity.projectDetail.getProjectlogo());
                params.put("project_category",
                        activity.projectDetail.getProject_category());

                // 追评
                activity.commentEnabled = false;
            } else {
                // Top-level comment: the same project and user fields as a reply, but without the
                // two topic ids.
                params.put("projectid", activity.projectDetail.getPrjectid());
                params.put("uname", UserPreferences.getNickname());
                params.put("utext", content);
                params.put("uimage", UserPreferences.getPortrait());
                params.put("suportnum", "0");
                params.put("products", activity.projectDetail.getProducts());
                params.put("investment_amount",
                        activity.projectDetail.getInvestment_amount());
                params.put("projectname", activity.projectDetail.getProjectname());
                params.put("projectimage", activity.projectDetail.getProjectlogo());
                params.put("project_category",
                        activity.projectDetail.getProject_category());
                params.put("uid", UserPreferences.getUserId());

                // 评论
                activity.commentEnabled = true;
            }

            // The response is parsed as a JSON object. A missing respondcode leaves null, which
            // counts as failure in the check below.
            String response = HttpUtil.post(
                    "http://www.appserver.example/service/api/v1/replay/save", params);
            JSONObject ret = JSON.parseObject(response);
            respondcode = (String) ret.get("respondcode");
        } catch (Exception e) {
            // On an exception, message 2 carries the exception so the handler can show the network
            // toast, and respondcode is reset to empty so the check below takes the failure branch
            // as well.
            e.printStackTrace();

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            activity.sendHandler.sendMessage(msg);
            respondcode = "";
        }

        // commentEnabled, set earlier in this run, picks which local item is built.
        // SubmitResultHandler reads it again, so it must keep its value until that message is
        // handled.
        if (respondcode != null && "1".equals(respondcode)) {
            if (activity.commentEnabled) {
                // A top-level comment becomes a new TotalCommentBean holding this CommentBean and
                // an empty reply list, stored in totalComment for the handler to put first.
                CommentBean cb = new CommentBean();
                cb.setUid(UserPreferences.getUserId());
                cb.setProjectid(activity.projectDetail.getPrjectid());
                cb.setUname(UserPreferences.getNickname());
                cb.setUtext(content);
                cb.setUimage(UserPreferences.getPortrait());
                cb.setSuportnum("0");
                cb.setProducts(activity.projectDetail.getProducts());
                cb.setIinvestment_amountd(activity.projectDetail
                        .getInvestment_amount());
                cb.setProjectname(activity.projectDetail.getProjectname());
                cb.setProject_category(activity.projectDetail.getProject_category());
                cb.setProjectimage(activity.projectDetail.getProjectlogo());

                // 评论
                activity.totalComment = new TotalCommentBean();
                activity.totalComment.setCommentBean(cb);
                activity.totalComment.setArrayList(new ArrayList<CommentBean2>());
            } else {
                // A reply is appended directly to the reply list of the item at
                // replyTarget.position. That item is saved as lastTotalComment so the handler can
                // move it to the top.
                CommentBean2 cb = new CommentBean2();
                cb.setUid(UserPreferences.getUserId());
                cb.setUname(UserPreferences.getNickname());
                cb.setUtext(content);
                cb.setUimage(UserPreferences.getPortrait());

                // 追评
                activity.commentList.get(activity.replyTarget.position)
                        .getArrayList().add(cb);
                activity.lastTotalComment = activity.commentList
                        .get(activity.replyTarget.position);
            }

            // Message 1 is sent only after the item is stored on the activity, so the handler
            // always finds it.
            activity.sendHandler.sendEmptyMessage(1);
        } else {
            activity.sendHandler.sendEmptyMessage(2);
        }
    }
}
