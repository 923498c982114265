/*
 * Applies the results of loading a store list to OtherStoreActivity's list, adapter and empty
 * view. Messages 1 and 3 are handled identically: they merge the activity's storeItems into
 * pendingItems. Message 2 reports a failure with a toast. Every message, including unknown ones,
 * ends by clearing the activity's touch lock.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 加载他的地址
 */
class OtherStoreHandler extends Handler {
    final OtherStoreActivity activity;

    OtherStoreHandler(OtherStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // While loaded is false the list is replaced rather than extended. With 20 pending
                // items and 10 new ones, the list holds 10 before the first load and 30 after it.
                if (!activity.loaded) {
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }

                activity.pendingItems.addAll(activity.storeItems);
                activity.adapter.notifyDataSetChanged();
                // The loading view leaves its spinner: it hides over a filled list, or says none
                // matched.
                activity.emptyView.setState(activity.pendingItems.isEmpty() ? 3 : 1);
                activity.emptyView.setVisibility(activity.pendingItems.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    // A failure whose message contains the network text gets a specific toast. A
                    // null message, or an obj that is not an Exception, gets the generic one.
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                }
                // Only the state changes here, so the empty view keeps whatever visibility the
                // last result gave it.
                activity.emptyView.setState(4);
                break;
            case 3:
                if (!activity.loaded) {
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }

                activity.pendingItems.addAll(activity.storeItems);
                activity.adapter.notifyDataSetChanged();
                activity.emptyView.setState(activity.pendingItems.isEmpty() ? 3 : 1);
                activity.emptyView.setVisibility(activity.pendingItems.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
        // This runs after every case, so touches are unlocked whether the load succeeded, failed
        // or sent an unexpected code.
        activity.touchLocked = false;
    }
}
