/*
 * Creates a new topic on a background thread. It posts the user's id, nickname and portrait, the
 * title and content text, the serialized current topic span, and all mentioned spans joined into
 * one string. The result goes to the activity's handler3: what 1 when the response text contains
 * bbsNoteId, and what 2 otherwise or with the exception on failure.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.SpanBean;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Iterator;

class PostTopicThread extends Thread {
    final CreatorPostTopicActivity activity;

    PostTopicThread(CreatorPostTopicActivity creatorPostTopicActivity) {
        this.activity = creatorPostTopicActivity;
    }

    @Override
    public void run() {
        try {
            String s;
            HashMap<String, String> params = new HashMap();
            params.put("userId", UserPreferences.getUserId());
            // projectAt stays empty when spans is null or empty, so the field is still sent, just
            // blank.
            String at = "";
            Iterator iterator;
            if (!(this.activity.spans == null || this.activity.spans.size() <= 0)) {
                // join the mentioned spans with '|'
                iterator = this.activity.spans.iterator();
                while (iterator.hasNext()) {
                    SpanBean bean = (SpanBean) iterator.next();
                    // Each serialized span is followed by a bar; for example, spans A and B build
                    // "A|B|".
                    at = new StringBuilder(String.valueOf(at)).append(bean.serialize()).append("|").toString();
                }
                // Reached only after at least one span was appended, so at ends in a bar and
                // cutting one character turns "A|B|" into "A|B".
                at = at.substring(0, at.length() - 1);
            }
            params.put("projectAt", at);
            // With no current span, the topic name is sent as an empty string rather than omitted.
            params.put("topicName", this.activity.currentSpan != null ? this.activity.currentSpan.serialize() : "");
            params.put("name", UserPreferences.getNickname());
            params.put("headPortrait", UserPreferences.getPortrait());
            params.put("title", this.activity.titleEt.getText().toString());
            params.put("content", this.activity.contentEt.getText().toString());
            s = HttpUtil.post("http://www.sample-host.example/app/api/v1/bbsnote/create", params);
            if (s != null && s.contains("bbsNoteId")) {
                this.activity.handler3.sendEmptyMessage(1);
            } else {
                this.activity.handler3.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = e;
            this.activity.handler3.sendMessage(msg);
        }
    }
}
