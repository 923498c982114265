/*
 * Applies a finished reply page load to the list on the handler's thread. For what 1 and 3, the
 * fetched replies are appended to bbsItems, first clearing the list unless refreshing is set, and
 * the adapter is notified. What 1 also advances page and keeps scroll loading on; what 3 marks the
 * end and turns it off; what 2 shows an error toast. In every case the pull indicators are
 * completed and loading is cleared so the next load can start.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class ReplyListLoadHandler extends Handler {
    final CreatorReplyListActivity activity;

    ReplyListLoadHandler(CreatorReplyListActivity creatorReplyListActivity) {
        this.activity = creatorReplyListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.listView.onPullDownRefreshComplete();
        switch (msg.what) {
            case 1:
                // When refreshing is false this is a fresh load from page 0, so its results
                // replace the list instead of adding to it.
                if (!this.activity.refreshing) {
                    this.activity.bbsItems.clear();
                    this.activity.replyAdapter.notifyDataSetChanged();
                }
                this.activity.bbsItems.addAll(this.activity.replies);
                this.activity.replyAdapter.notifyDataSetChanged();
                // page advances only after a full page. For example, loading page 0 with 10 of 10
                // items makes the next load ask for page 1.
                this.activity.page = this.activity.page + 1;
                this.activity.listView.setHasMoreData(true);
                this.activity.listView.setScrollLoadEnabled(true);
                break;
            case 2:
                // A network failure is recognised only by the exception message containing "net is
                // not Active"; any other exception, or none at all, gets the generic failure
                // toast.
                if (msg.obj != null && (msg.obj instanceof Exception)) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(this.activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                Toast.makeText(this.activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                break;
            case 3:
                if (!this.activity.refreshing) {
                    this.activity.bbsItems.clear();
                    this.activity.replyAdapter.notifyDataSetChanged();
                }
                this.activity.bbsItems.addAll(this.activity.replies);
                this.activity.replyAdapter.notifyDataSetChanged();
                this.activity.listView.setHasMoreData(false);
                this.activity.listView.setScrollLoadEnabled(false);
                break;
        }
        this.activity.listView.onPullDownRefreshComplete();
        this.activity.listView.onPullUpRefreshComplete();
        // Reset after every message code, including unknown ones, so a failed load never blocks
        // the next one.
        this.activity.loading = false;
    }
}
