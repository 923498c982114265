/*
 * Asks the server on a background thread whether the current user has collected the shown post,
 * and reports the answer to the activity's loadHandler. A reply of "0" sends what 0, any other
 * reply sends what 1, and a failed request sends what 2 carrying the exception.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

class CheckCollectThread extends Thread {
    final CreatorReplyListActivity activity;

    CheckCollectThread(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void run() {
        try {
            // Only an exact "0" counts as not collected; any other reply, including null, is
            // reported as collected.
            if ("0".equals(HttpUtil.get("http://www.sample-host.example/app/api/v1/collect/isCollectTopic?userid=" + UserPreferences.getUserId() + "&projectid=" + this.activity.bbs.getBbsNoteId()))) {
                Message msg = Message.obtain();
                msg.what = 0;
                this.activity.loadHandler.sendMessage(msg);
                return;
            }
            this.activity.loadHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            Message msg2 = Message.obtain();
            msg2.what = 2;
            msg2.obj = e;
            this.activity.loadHandler.sendMessage(msg2);
        }
    }
}
