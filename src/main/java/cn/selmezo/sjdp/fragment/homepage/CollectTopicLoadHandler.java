/*
 * Applies article-load results for CollectArticleFragment on the handler's thread. Code 1 merges a
 * page and keeps scroll loading on. Code 3 merges a page and turns further loading off. Code 2
 * reports a failure. Every message, unknown codes included, ends both refresh indicators and
 * clears the owner's loading flag.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 处理数据
 */
class CollectTopicLoadHandler extends Handler {
    final CollectArticleFragment owner;

    CollectTopicLoadHandler(CollectArticleFragment fragment) {
        this.owner = fragment;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        // The refresh time is updated for every message, failures included.
        owner.updateRefreshTime(owner.refreshListView);
        switch (msg.what) {
            case 1:
                // When not refreshing, old rows are cleared and the adapter is notified before the
                // new page is added, so the page replaces the list.
                if (!owner.refreshing) {
                    owner.pendingCollects.clear();
                    owner.adapter.notifyDataSetChanged();
                }

                owner.pendingCollects.addAll(owner.collects);

                if (owner.pendingCollects.size() > 0) {
                    // The adapter is set only when it is not already attached, so appending a page
                    // keeps the list's current adapter.
                    if (owner.listView.getAdapter() != owner.adapter) {
                        owner.listView.setAdapter(owner.adapter);
                    }
                    owner.adapter.notifyDataSetChanged();
                    owner.refreshListView.setHasMoreData(true);
                    owner.refreshListView.setScrollLoadEnabled(true);
                } else {
                    owner.listView.setAdapter(owner.emptyAdapter);
                    owner.emptyAdapter.notifyDataSetChanged();
                    owner.refreshListView.setHasMoreData(false);
                    owner.refreshListView.setScrollLoadEnabled(false);
                }


                // page advances only here. Codes 2 and 3 leave it unchanged.
                owner.page++;
                break;
            case 2:
                // An exception whose message lacks the matched text shows no toast. The
                // load-failed toast appears only when obj is not an Exception.
                if (msg.obj != null && msg.obj instanceof Exception) {

                    Exception ex = (Exception) msg.obj;
                    if (ex.getMessage() != null
                            && ex.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(owner.getActivity(), "网络连接失败，请检查您的网络");
                    }
                } else {
                    Toast.makeText(owner.getActivity(), "加载失败", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            case 3:

                if (!owner.refreshing) {
                    owner.pendingCollects.clear();
                    owner.adapter.notifyDataSetChanged();
                }

                owner.pendingCollects.addAll(owner.collects);

                if (owner.pendingCollects.size() > 0) {
                    // Unlike code 1, the adapter is set unconditionally here.
                    owner.listView.setAdapter(owner.adapter);
                    owner.adapter.notifyDataSetChanged();
                } else {
                    owner.listView.setAdapter(owner.emptyAdapter);
                    owner.emptyAdapter.notifyDataSetChanged();
                }
                // On the last page, scroll loading is turned off whether or not any rows were
                // found.
                owner.refreshListView.setHasMoreData(false);
                owner.refreshListView.setScrollLoadEnabled(false);


                break;
        }

        owner.refreshListView.onPullDownRefreshComplete();
        owner.refreshListView.onPullUpRefreshComplete();
        // Cleared last, so a new load is accepted only after the list state is settled.
        owner.loading = false;
    }
}
