/*
 * Reports the result of deleting a store entry in MyStoreActivity on the handler's looper thread.
 * Message 1 removes activity.store from pendingItems and redraws the list; message 2 carries the
 * failure and chooses between a network toast and a generic one. Both paths clear refreshing at
 * the end.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class StoreDeleteHandler extends Handler{
    final MyStoreActivity activity;
    
    StoreDeleteHandler(MyStoreActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity, "删除成功", Toast.LENGTH_LONG).show();
                // activity.store is the entry chosen for deletion; with none set, only the success
                // toast is shown and the list stays as it was.
                if (activity.store != null) {
                    activity.pendingItems.remove(activity.store);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // The network toast is shown only when obj is an Exception whose message contains
                // "net is not Active"; anything else, including a null obj, gets the generic
                // failure toast.
                if ((msg.obj != null) && (msg.obj instanceof Exception)) {
                    Exception exception = (Exception) msg.obj;
                    if ((exception.getMessage() != null) && (exception.getMessage().contains("net is not Active"))) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "删除失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "删除失败", Toast.LENGTH_LONG).show();
                }
                break;
        }

        // Cleared for every message, including unknown codes, so a later action is not blocked.
        activity.refreshing = false;
    }
}
