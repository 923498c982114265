/*
 * Applies the collect-status result from the check thread on the handler's thread: what 0 clears
 * the collect icon's selected state and what 1 sets it.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class ReplyListHandler extends Handler {
    final CreatorReplyListActivity activity;

    ReplyListHandler(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.collectIv.setSelected(false);
                return;
            case 1:
                this.activity.collectIv.setSelected(true);
                return;
            case 2:
                // A what 2 without an exception shows a generic load-failed toast. An exception
                // whose message mentions an inactive network shows the network toast, and any
                // other exception shows nothing.
                if (msg.obj == null || !(msg.obj instanceof Exception)) {
                    Toast.makeText(this.activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    return;
                }
                Exception e = (Exception) msg.obj;
                if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                    UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
