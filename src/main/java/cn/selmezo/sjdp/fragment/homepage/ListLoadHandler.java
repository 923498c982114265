/*
 * Applies the result of MessageLoadThread to the list on the main thread. Codes 1 and 3 both mean
 * a page loaded: 1 means a full page came back so more may follow, and 3 means a short page so
 * paging stops. The fragment's deleting flag chooses between replacing the shown rows (false, a
 * pull-down refresh) and appending to them (true, a load-more). Every message ends both refresh
 * animations and clears fragment.loading.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * 加载结果处理
 */
class ListLoadHandler extends Handler {
    final MyMessageReplyFragment fragment;

    ListLoadHandler(MyMessageReplyFragment paramMyMessageReplyFragment) {
        this.fragment = paramMyMessageReplyFragment;
    }

    @SuppressLint({"HandlerLeak"})
    public void handleMessage(Message paramMessage) {
        // Ending the pull-down animation before the switch means it stops whether the message is a
        // success, a failure or an unknown code.
        this.fragment.listView.onPullDownRefreshComplete();
        switch (paramMessage.what) {
            case 1:
                // 更新时间戳
                UserPreferences.setLastReadMessage(System.currentTimeMillis());

                // A refresh clears the old rows and notifies the adapter first. A load-more keeps
                // the old rows and appends the new page after them.
                if (!this.fragment.deleting) {
                    this.fragment.comments.clear();
                    this.fragment.listAdapter.notifyDataSetChanged();
                }
                this.fragment.comments.addAll(this.fragment.replies);

                // Example with pageSize 20: a refresh that returns 20 items shows 20 rows with the
                // list adapter and turns scroll loading on. A refresh that returns nothing swaps
                // in emptyAdapter and turns scroll loading off.
                if (this.fragment.comments.size() > 0) {
                    this.fragment.refreshableListView
                            .setAdapter(this.fragment.listAdapter);
                    this.fragment.listAdapter.notifyDataSetChanged();
                    this.fragment.listView.setHasMoreData(true);
                    this.fragment.listView.setScrollLoadEnabled(true);
                } else {
                    this.fragment.refreshableListView
                            .setAdapter(this.fragment.emptyAdapter);
                    this.fragment.emptyAdapter.notifyDataSetChanged();
                    this.fragment.listView.setHasMoreData(false);
                    this.fragment.listView.setScrollLoadEnabled(false);
                }
                MyMessageReplyFragment localMyMessageReplyFragment = this.fragment;
                // The page index advances only on code 1, so the next load-more asks for the
                // following page. Codes 2 and 3 leave it unchanged.
                localMyMessageReplyFragment.pageIndex += 1;
                break;
            case 2:
                // A lost-connection exception gets the short network toast, and a failure with no
                // exception gets the long load-failed toast.
                if ((paramMessage.obj != null) && ((paramMessage.obj instanceof Exception))) {
                    Exception localException = (Exception) paramMessage.obj;
                    if ((localException.getMessage() != null)
                            && (localException.getMessage().contains("net is not Active")))
                        UiUtils.showShortToast(this.fragment.getActivity(),
                                "网络连接失败，请检查您的网络");
                } else {
                    Toast.makeText(this.fragment.getActivity(), "加载失败",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // 更新时间戳
                UserPreferences.setLastReadMessage(System.currentTimeMillis());

                if (!this.fragment.deleting) {
                    this.fragment.comments.clear();
                    this.fragment.listAdapter.notifyDataSetChanged();
                }

                this.fragment.comments.addAll(this.fragment.replies);
                if (this.fragment.comments.size() > 0) {
                    this.fragment.refreshableListView
                            .setAdapter(this.fragment.listAdapter);
                    this.fragment.listAdapter.notifyDataSetChanged();
                } else {
                    this.fragment.refreshableListView
                            .setAdapter(this.fragment.emptyAdapter);
                    this.fragment.emptyAdapter.notifyDataSetChanged();
                }
                // A short page means nothing lies beyond it, so more-data and scroll loading are
                // both turned off whether or not any rows are shown.
                this.fragment.listView.setHasMoreData(false);
                this.fragment.listView.setScrollLoadEnabled(false);
                break;
            default:
                break;
        }
        this.fragment.listView.onPullUpRefreshComplete();
        this.fragment.listView.onPullUpRefreshComplete();
        // Cleared for every message code, after the list has been updated.
        this.fragment.loading = false;
    }
}
