/*
 * Submits the edit box text as a reply to the shown post on a background thread, or to a specific
 * earlier reply when replyTarget is set. The parsed response is stored in pendingReply before
 * refreshHandler gets the result: what 1 when the response text contains replayNoteId, and what 2
 * otherwise or with the exception on failure.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.BBSReplyBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class PostReplyThread extends Thread {
    final CreatorReplyListActivity activity;

    PostReplyThread(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap();
            params.put("userId", UserPreferences.getUserId());
            params.put("userName", UserPreferences.getNickname());
            // Without a reply target, the replayUserId, replayUserName and extendReplaynoteId
            // fields are omitted entirely, so the request is a plain reply to the post.
            if (this.activity.replyTarget != null) {
                params.put("replayUserId", this.activity.replyTarget.userId);
                params.put("replayUserName", this.activity.replyTarget.userName);
                params.put("extendReplaynoteId", this.activity.replyTarget.replayNoteId);
            }
            params.put("bbsNoteId", this.activity.bbs.bbsNoteId);
            params.put("content", this.activity.editEt.getText().toString());
            String s = HttpUtil.post("http://www.sample-host.example/app/api/v1/replayNote", params);
            // pendingReply is assigned even when the response lacks replayNoteId. Only the what 1
            // handler appends it to the list and then clears it.
            this.activity.pendingReply = (BBSReplyBean) JSON.parseObject(s, BBSReplyBean.class);
            if (s != null && s.contains("replayNoteId")) {
                this.activity.refreshHandler.sendEmptyMessage(1);
            } else {
                this.activity.refreshHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            this.activity.refreshHandler.sendMessage(msg);
        }
    }
}
