/*
 * Applies the result of CommentLoadThread on the thread that created the handler. Message 1 is a
 * full page, message 3 is the last page and message 2 is a failure. For pages, a fresh load
 * (isRefreshing false) first empties commentList, and then pendingComments is appended and the
 * adapter notified.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 评论列表加载Handler
 */
class MoreCommentsHandler extends Handler {
    final MoreCommentsActivity activity;

    MoreCommentsHandler(MoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1:

                // Clearing and notifying before the append happens only on a pull-down or first
                // load, and load-more keeps the existing rows.
                if (!activity.isRefreshing) {
                    activity.commentList.clear();
                    activity.commentAdapter.notifyDataSetChanged();
                }

                activity.commentList.addAll(activity.pendingComments);
                activity.commentAdapter.notifyDataSetChanged();
                // pageIndex advances only after a full page, so the next load-more asks for the
                // following page. For example, after page 0 comes back full, the next request uses
                // page 1.
                activity.pageIndex++;
                activity.refreshListView.setHasMoreData(true);
                activity.refreshListView.setScrollLoadEnabled(true);

                break;
            case 2:

                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null
                            && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(),
                                "网络连接失败，请检查您的网络");
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "加载失败",
                            Toast.LENGTH_LONG).show();
                }

                break;
            case 3:

                if (!activity.isRefreshing) {
                    activity.commentList.clear();
                    activity.commentAdapter.notifyDataSetChanged();
                }

                activity.commentList.addAll(activity.pendingComments);
                activity.commentAdapter.notifyDataSetChanged();

                // A short page leaves pageIndex unchanged and turns off both the has-more state
                // and scroll loading on the list.
                activity.refreshListView.setHasMoreData(false);
                activity.refreshListView.setScrollLoadEnabled(false);

                break;
            default:
                break;
        }

        // Both refresh indicators are stopped and isLoading is cleared after every message,
        // including failures and unknown codes, so a new load can start.
        activity.refreshListView.onPullDownRefreshComplete();
        activity.refreshListView.onPullUpRefreshComplete();
        activity.isLoading = false;
    }
}
