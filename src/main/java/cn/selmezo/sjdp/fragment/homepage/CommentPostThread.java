/*
 * Posts a reply to a type "2" message item on a background thread and reports the result through
 * the fragment's dataHandler. Every form field except the user id, the nickname, the typed text
 * and a fixed support count is copied from fragment.replyTarget. So replyTarget and editText must
 * be set before the thread starts; ReplyClickListener starts it only after isInputValid passes.
 * The reply's parent is the target's own id, sent as fatherTopicId.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

//回复评论
class CommentPostThread extends Thread {
    final ReplyClickListener listener;

    CommentPostThread(ReplyClickListener paramReplyClickListener) {
        this.listener = paramReplyClickListener;
    }

    public void run() {
        try {
            Map<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put("uid", UserPreferences.getUserId());
            localHashMap.put("uname", UserPreferences.getNickname());
            localHashMap.put("projectid", this.listener.fragment.replyTarget.getProjectid());
            localHashMap.put("projectname", this.listener.fragment.replyTarget.getProjectname());
            localHashMap.put("uimage", this.listener.fragment.replyTarget.getUimage());
            localHashMap.put("extendTopicId", this.listener.fragment.replyTarget.getExtendTopicId());
            localHashMap.put("fatherTopicId", this.listener.fragment.replyTarget.getId());
            localHashMap.put("utext", this.listener.fragment.editText.getText().toString());
            // A new reply is always sent with a support count of "0".
            localHashMap.put("suportnum", "0");
            localHashMap.put("products", this.listener.fragment.replyTarget.getProducts());
            localHashMap.put("investment_amount", this.listener.fragment.replyTarget.getInvestment_amount());
            localHashMap.put("projectimage", this.listener.fragment.replyTarget.getProjectimage());
            localHashMap.put("project_category", this.listener.fragment.replyTarget.getProject_category());

            // HttpUtil.post blocks until the response arrives, which is why this runs off the main
            // thread. The response is parsed as a JSON object that is expected to carry a
            // respondcode field.
            String postResponse = HttpUtil
                    .post("http://www.review-site.example/portal/api/v1/replay/save", localHashMap);
            JSONObject responseJSON = JSON.parseObject(postResponse);

            String respondcode = responseJSON.getString("respondcode");

            // Only respondcode "1" counts as success. Any other value, including a missing field
            // (null), sends what 2 with no exception attached.
            if ("1".equals(respondcode)) {
                this.listener.fragment.dataHandler.sendEmptyMessage(1);
            } else {
                this.listener.fragment.dataHandler.sendEmptyMessage(2);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            Message localMessage = Message.obtain();
            localMessage.what = 2;
            localMessage.obj = localException;
            this.listener.fragment.dataHandler.sendMessage(localMessage);
        }
    }
}
