/*
 * Applies the outcome of ConsultLoadThread to MyConsultActivity on the handler's looper thread.
 * Message 1 means a full page arrived, 3 means the last, short page, and 2 carries the failure. It
 * swaps between the real and the empty adapter, sets the list's paging flags and always ends the
 * pull animations and clears loading so the next request may start.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.util.UiUtils;

class ConsultLoadHandler extends Handler{
    final MyConsultActivity activity;
    
    ConsultLoadHandler(MyConsultActivity activity){
    	super();
    	this.activity = activity;
    }
    
    public void handleMessage(Message msg) {
        // Stamped on every result, failures included.
        activity.listView.setLastUpdatedLabel(DateUtils.formatDateTime(System.currentTimeMillis()));

        switch (msg.what) {
            case 1:
                // loaded is false after a pull-down refresh, so old rows are dropped and the new
                // page replaces them; after a pull-up it stays true and rows are appended.
                if (!activity.loaded) {
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.pendingItems.addAll(activity.commentList);
                // An empty result swaps in emptyAdapter so the list shows its empty state instead
                // of blank space.
                if (activity.pendingItems.size() > 0) {
                    activity.refreshableList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                    activity.listView.setHasMoreData(true);
                    activity.listView.setScrollLoadEnabled(true);
                } else {
                    activity.refreshableList.setAdapter(activity.emptyAdapter);
                    activity.emptyAdapter.notifyDataSetChanged();
                    activity.listView.setHasMoreData(false);
                    activity.listView.setScrollLoadEnabled(false);
                }
                // Only a full page advances page, so the next load-more asks for the following
                // page; a short page (case 3) leaves it unchanged.
                activity.page++;
                break;
            case 2:
                // A failure message whose text contains "net is not Active" gets the short network
                // toast; any other exception, or a message without one, gets the long generic
                // toast.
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
            // Same merge as case 1, but more loading is always switched off afterwards because the
            // server returned fewer than pageSize items.
            case 3:
                if (!activity.loaded) {
                    activity.pendingItems.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.pendingItems.addAll(activity.commentList);
                if (activity.pendingItems.size() > 0) {
                    activity.refreshableList.setAdapter(activity.adapter);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.refreshableList.setAdapter(activity.emptyAdapter);
                    activity.emptyAdapter.notifyDataSetChanged();
                }
                activity.listView.setHasMoreData(false);
                activity.listView.setScrollLoadEnabled(false);

                break;
        }

        // Both pull animations are ended whichever way the load finished, so the header or footer
        // never stays spinning.
        activity.listView.onPullDownRefreshComplete();
        activity.listView.onPullUpRefreshComplete();
        // Cleared last, after the list state is updated, so a new load cannot start in between.
        activity.loading = false;
    }
}
