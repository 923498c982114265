/*
 * Main-thread handler for loading the activity's data. It reads a flag from the message's data
 * bundle, not msg.what. Flag 1 builds the views with setupViews, and flag 2 may show a network
 * toast.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 加载状态Handler
 */
class LoadStatusHandler extends Handler {
    final MoreCommentsActivity activity;

    LoadStatusHandler(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle bundle = msg.getData();
        if (bundle != null) {
            // A bundle without a flag gives getInt 0, which matches no case, so such a message is
            // ignored.
            switch (bundle.getInt("flag")) {
                case 1:
                    activity.setupViews();
                    break;
                case 2:
                    if (msg.obj != null && msg.obj instanceof Exception) {
                        Exception e = (Exception) msg.obj;
                        // Only a failure whose message contains "net is not Active" shows a toast,
                        // and other errors pass silently.
                        if (e.getMessage() != null
                                && e.getMessage().contains("net is not Active")) {
                            UiUtils.showShortToast(
                                    activity.getApplicationContext(),
                                    "网络连接失败，请检查您的网络");
                        }
                    }
                    break;
            }
        }
    }
}
