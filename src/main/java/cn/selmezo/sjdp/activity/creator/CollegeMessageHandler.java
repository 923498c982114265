/*
 * Applies the result of an ArticleListLoader run to the requested tab, on the looper of the thread
 * that created this handler. Codes 1 and 3 both merge pageItems into the tab's list, replacing the
 * list on a refresh, and rebind the adapter. Code 1 keeps load-more on and advances currentPage,
 * while code 3 turns load-more off. Code 2 only reports the error. Every message ends both pull
 * indicators and clears the activity's loading flag.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**分页加载数据
 * 
 * @ClassName CollegeMessageHandler
 */
class CollegeMessageHandler extends Handler {
    final CreatorCollegeActivity activity;

    CollegeMessageHandler(CreatorCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 加载成功，还有更多数据
                // initialized false means a refresh, so the old rows are removed before page 0 is
                // added.
                if (!activity.initialized)
                    activity.pageHolders.get(activity.requestedPage).articles.clear();
                activity.pageHolders.get(activity.requestedPage).articles.addAll(activity.pageItems);
                activity.updateRefreshTime(activity.pageHolders.get(activity.requestedPage).refreshView);
                activity.pageHolders.get(activity.requestedPage).adapter.articles = activity.pageHolders.get(activity.requestedPage).articles;
                activity.pageHolders.get(activity.requestedPage).adapter.notifyDataSetChanged();
                activity.pageHolders.get(activity.requestedPage).refreshView.setHasMoreData(true);
                activity.pageHolders.get(activity.requestedPage).refreshView.setScrollLoadEnabled(true);
                // Counted only after a full page. For example, after a refresh returns a full page
                // 0, currentPage becomes 1, so the next load-more asks for page 1.
                activity.pageHolders.get(activity.requestedPage).currentPage++;
                break;
            case 3: // 加载成功，已无更多数据
                if (!activity.initialized)
                    activity.pageHolders.get(activity.requestedPage).articles.clear();
                activity.pageHolders.get(activity.requestedPage).articles.addAll(activity.pageItems);
                activity.pageHolders.get(activity.requestedPage).adapter.articles = activity.pageHolders.get(activity.requestedPage).articles;
                activity.pageHolders.get(activity.requestedPage).adapter.notifyDataSetChanged();
                activity.pageHolders.get(activity.requestedPage).refreshView.setHasMoreData(false);
                activity.pageHolders.get(activity.requestedPage).refreshView.setScrollLoadEnabled(false);
                break;
            case 2: // 出错
                // Only an exception whose message reports the network as inactive shows a toast.
                // The generic failure toast appears only when obj is not an Exception.
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null && ex.getMessage().contains("net is not Active"))
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                } else
                    Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                break;
        }
        activity.pageHolders.get(activity.requestedPage).refreshView.onPullDownRefreshComplete();
        activity.pageHolders.get(activity.requestedPage).refreshView.onPullUpRefreshComplete();
        // Cleared last, after the result has been applied to the tab.
        activity.loading = false;
    }
}
