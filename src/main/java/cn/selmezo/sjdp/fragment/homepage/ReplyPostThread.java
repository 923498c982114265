/*
 * Background thread that posts a reply to a forum note. It takes the current user from
 * UserPreferences and the reply target and typed text from the listener's fragment, and sends them
 * as form fields. It then stores the parsed response on the fragment and signals the fragment's
 * replyHandler with what 1 for success or 2 for failure.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.BBSReplyBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

//回复帖子
class ReplyPostThread extends Thread {
    /**
     * Gives this thread access to the fragment's reply target, input field and handler.
     */
    final ReplyClickListener listener;

    ReplyPostThread(ReplyClickListener paramReplyClickListener) {
        this.listener = paramReplyClickListener;
    }

    public void run() {
        try {
            Map<String, String> localHashMap = new HashMap<String, String>();
            localHashMap.put("userId", UserPreferences.getUserId());
            localHashMap.put("userName", UserPreferences.getNickname());
            localHashMap.put("replayUserId", this.listener.fragment.replyTarget.getHuid());
            localHashMap.put("replayUserName", this.listener.fragment.replyTarget.getHuname());
            localHashMap.put("extendReplaynoteId", this.listener.fragment.replyTarget.getId());
            localHashMap.put("bbsNoteId", this.listener.fragment.replyTarget.projectid);
            localHashMap.put("content", this.listener.fragment.editText.getText().toString());
            String postResponse = HttpUtil
                    .post("http://www.review-site.example/portal/api/v1/replayNote", localHashMap);
            // The parse runs before the success check, so bbsReplyBean is replaced even when the
            // reply fails.
            this.listener.fragment.bbsReplyBean = JSON.parseObject(postResponse, BBSReplyBean.class);
            // Success is judged by the raw text containing "replayNoteId", not by the parsed bean.
            if ((postResponse != null) && (postResponse.contains("replayNoteId"))) {
                this.listener.fragment.replyHandler.sendEmptyMessage(1);
            } else {
                this.listener.fragment.replyHandler.sendEmptyMessage(2);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            // Uses the same code 2 as a rejected reply, but carries the exception as obj.
            Message localMessage = Message.obtain();
            localMessage.what = 2;
            localMessage.obj = localException;
            this.listener.fragment.replyHandler.sendMessage(localMessage);
        }
    }
}
