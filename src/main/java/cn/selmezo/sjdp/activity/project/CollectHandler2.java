/*
 * Main-thread handler for a CollectActivity page load. what=1 advances pageNum and calls
 * isSwipeLeft on the activity; what=2 may show a network toast and then puts emptyView into state
 * 4. Any message, whatever its what, ends by clearing the activity's loading flag.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

class CollectHandler2 extends Handler {
    final CollectActivity activity;

    CollectHandler2(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            this.activity.pageNum = this.activity.pageNum + 1;
            this.activity.isSwipeLeft();
            break;
        case 2:
            // Only an Exception whose message contains the offline marker produces a toast; other
            // failures only change emptyView.
            if (!(msg.obj == null || !(msg.obj instanceof Exception))) {
                Exception exception = (Exception) msg.obj;
                if (!(exception.getMessage() == null || !exception.getMessage().contains("net is not Active"))) {
                    UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                }
            }
            this.activity.emptyView.setState(4);
            break;
        default:
            break;
        }
        this.activity.loading = false;
    }
}
