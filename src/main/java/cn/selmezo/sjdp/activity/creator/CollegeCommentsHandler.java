/*
 * Shows the outcome of sending a reply. On success (what 1) the sent reply is shown at the top of
 * the activity's cached replies and the reply target is cleared. On failure (what 2) a toast is
 * shown, with a network-specific text when the exception message contains "net is not Active".
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.selmezo.sjdp.util.UiUtils;

class CollegeCommentsHandler extends Handler {
    final CollegeCommentsActivity activity;

    CollegeCommentsHandler(CollegeCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity, "发送成功", Toast.LENGTH_LONG).show();
                // 提前显示发送成功结果
                List lst = new ArrayList<>();
                // The list is rebuilt with selectedReply first and the old cache after it, so the
                // new reply appears without a reload. This must run before selectedReply is set to
                // null below.
                lst.add(activity.selectedReply);
                lst.addAll(activity.cachedReplies);
                activity.cachedReplies = lst;
                activity.adapter.notifyDataSetChanged();
                // 发送后做页面清理
                activity.selectedReply = null;
                activity.clearReplyTarget();
                break;
            case 2:
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "发送失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Runs after every message, including unknown what values, so a failed send also clears
        // the refreshing flag.
        activity.refreshing = false;
    }
}
