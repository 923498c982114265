/*
 * Applies the outcome of StoreLoadThread to MyStoreActivity on the handler's looper thread. Codes
 * 1 and 3 both merge the fetched storeItems into pendingItems, replacing the list on a refresh and
 * appending on a load-more; code 2 shows the failure. loading is cleared last, whatever the code.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class StoreLoadHandler extends Handler {
    final MyStoreActivity activity;
    
    StoreLoadHandler(MyStoreActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // loaded false means a fresh load, so existing rows are dropped first; the redraw
                // here drops the old rows before the new ones are added.
                if (!activity.loaded) {
                    // 清除pendingItems
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                // storeItems was filled by the load thread before it sent this message, so it is
                // complete when read here.
                activity.pendingItems.addAll(activity.storeItems);
                activity.adapter.notifyDataSetChanged();
                break;
            case 2:
                // Only an Exception in obj whose message contains "net is not Active" gets the
                // network toast; other failures get the generic load-failure toast.
                if ((msg.obj != null) && (msg.obj instanceof Exception)) {
                    Exception exception = (Exception) msg.obj;
                    if ((exception.getMessage() != null) && (exception.getMessage().contains("net is not Active"))) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                }
                break;
            // Code 3 is sent when fewer than pageSize items came back; it updates the list exactly
            // as code 1 does.
            case 3:
                if (!activity.loaded) {
                    // 清除pendingItems
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.pendingItems.addAll(activity.storeItems);
                activity.adapter.notifyDataSetChanged();
                break;

        }

        // Runs for every code, so the activity can start a new load even after a failure.
        activity.loading = false;
    }
}
