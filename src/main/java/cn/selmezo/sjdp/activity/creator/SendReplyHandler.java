/*
 * Completes a reply submission on the handler's thread. On success it records a user action and a
 * stats event, shows a sent toast, appends the pending reply to the list and closes the reply
 * editor. On failure it shows a network toast or a send-failed toast. Either way submitting is
 * cleared so another send can start.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.entity.BBSReplyBean;
import cn.selmezo.sjdp.entity.UserAction;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.List;

class SendReplyHandler extends Handler {
    final CreatorReplyListActivity activity;

    SendReplyHandler(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                UserActionCache.add(new UserAction(CodeConstants.CODE_15, "", String.valueOf(System.currentTimeMillis())));
                StatService.onEvent(this.activity.getApplicationContext(), CodeConstants.CODE_15, "回帖");
                Toast.makeText(this.activity, "发送成功", Toast.LENGTH_LONG).show();
                // A new list is built from the old items plus the pending reply and then assigned
                // to bbsItems, replacing the previous list object instead of adding to it in
                // place.
                List<BBSReplyBean> replies = new ArrayList();
                replies.addAll(this.activity.bbsItems);
                replies.add(this.activity.pendingReply);
                this.activity.bbsItems = replies;
                // Cleared right after it is copied in, so a later message cannot add the same
                // reply twice.
                this.activity.pendingReply = null;
                this.activity.replyAdapter.notifyDataSetChanged();
                // Runs after the adapter is notified, so reply mode ends only once the new reply
                // is already in the list.
                this.activity.cancelReply();
                break;
            case 2:
                if (msg.obj != null && (msg.obj instanceof Exception)) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                Toast.makeText(this.activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                break;
        }
        // Cleared for any message code, so even an unexpected code unlocks sending.
        this.activity.submitting = false;
    }
}
