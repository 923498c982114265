/*
 * Applies the outcome of an article load to the tab at currentIndex on the thread that built the
 * activity. Message 1 shows a page and leaves scroll loading on. Message 3 shows the last page and
 * stops scroll loading, and message 2 reports a failure. After every message both refresh
 * indicators are completed and isLoading is cleared, so loadPage can start the next load.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class GreatEventHandler extends Handler
{
    final GreatEventActivity activity;
    
    GreatEventHandler(GreatEventActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // When not refreshing, the tab's list is emptied first so the batch in dataList
                // replaces it; otherwise the batch is appended. The adapter is pointed at that
                // list before it is notified.
                if (!this.activity.isRefreshing)
                {
                    this.activity.pageHolders.get(this.activity.currentIndex).articles.clear();
                }
                this.activity.pageHolders.get(this.activity.currentIndex).articles.addAll(this.activity.dataList);
                this.activity.updateRefreshTime(this.activity.pageHolders.get(this.activity.currentIndex).refreshListView);
                this.activity.pageHolders.get(this.activity.currentIndex).adapter.articles = this.activity.pageHolders.get(this.activity.currentIndex).articles;
                this.activity.pageHolders.get(this.activity.currentIndex).adapter.notifyDataSetChanged();
                this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.setHasMoreData(true);
                this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.setScrollLoadEnabled(true);
                // Only this case advances currentPage; the last page in case 3 leaves it
                // unchanged.
                this.activity.pageHolders.get(this.activity.currentIndex).currentPage++;
                break;
            case 2:
                // An Exception whose message contains "net is not Active" gets a network toast,
                // and other exceptions show nothing. A missing or non-exception object shows a
                // generic load-failure toast.
                if (msg.obj != null && msg.obj instanceof Exception)
                {
                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null && ex.getMessage().contains("net is not Active"))
                    {
                        UiUtils.showShortToast(this.activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    }
                }
                else
                {
                    Toast.makeText(this.activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // Same list update as case 1, but it marks no more data, disables scroll loading
                // and does not refresh the last-updated label.
                if (!this.activity.isRefreshing)
                {
                    this.activity.pageHolders.get(this.activity.currentIndex).articles.clear();
                }
                this.activity.pageHolders.get(this.activity.currentIndex).articles.addAll(this.activity.dataList);
                this.activity.pageHolders.get(this.activity.currentIndex).adapter.articles = this.activity.pageHolders.get(this.activity.currentIndex).articles;
                this.activity.pageHolders.get(this.activity.currentIndex).adapter.notifyDataSetChanged();
                this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.setHasMoreData(false);
                this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.setScrollLoadEnabled(false);
                break;
        }
        // Runs after every message, unknown codes included, so both indicators are told the load
        // is complete and the isLoading guard is always released.
        this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.onPullDownRefreshComplete();
        this.activity.pageHolders.get(this.activity.currentIndex).refreshListView.onPullUpRefreshComplete();
        this.activity.isLoading = false;
    }
}
