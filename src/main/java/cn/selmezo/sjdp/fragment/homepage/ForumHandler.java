/*
 * Main-thread receiver for ForumLoadThread results. It reads loadedItems, items, refreshing and
 * page straight from the fragment. It switches between the real adapter and the empty adapter
 * depending on whether any rows remain, and turns scroll loading off once the last page arrives.
 * Whatever the message, it ends the refresh widget's pull states and clears loading, so the next
 * loadData call is accepted.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class ForumHandler extends Handler {
    final ForumFragment fragment;

    ForumHandler(ForumFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // 1: page loaded, more may follow; 2: load failed; 3: last page loaded
    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message message) {
        fragment.refreshList.onPullDownRefreshComplete();
        switch (message.what) {
            case 1:
                // A fresh load (refreshing false) replaces the list, while a load-more keeps the
                // existing rows and appends the new ones.
                if (!fragment.refreshing) {
                    fragment.items.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.items.addAll(fragment.loadedItems);
                // If nothing is left after merging, for example an empty first page, the no-data
                // adapter is shown and further loading is stopped.
                if (fragment.items.size() > 0) {
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.refreshList.setHasMoreData(true);
                    fragment.refreshList.setScrollLoadEnabled(true);
                } else {
                    fragment.listView.setAdapter(fragment.emptyAdapter);
                    fragment.emptyAdapter.notifyDataSetChanged();
                    fragment.refreshList.setHasMoreData(false);
                    fragment.refreshList.setScrollLoadEnabled(false);
                }
                // page advances only here. After message 3 scroll loading is off, so no further
                // page is requested.
                fragment.page++;
                break;
            case 2:
                // With no Exception in obj, a generic failure toast is shown. With one, a toast
                // appears only when its message contains the inactive-network text; otherwise
                // nothing is shown.
                if (message.obj == null || !(message.obj instanceof Exception)) {
                    Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_LONG).show();
                    break;
                }
                Exception exception = (Exception) message.obj;
                if (exception.getMessage() != null && exception.getMessage().contains("net is not Active")) {
                    UiUtils.showShortToast(fragment.getActivity(), "网络连接失败，请检查您的网络");
                }
                break;
            case 3:
                if (!fragment.refreshing) {
                    fragment.items.clear();
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.items.addAll(fragment.loadedItems);
                if (fragment.items.size() > 0) {
                    fragment.listView.setAdapter(fragment.adapter);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.listView.setAdapter(fragment.emptyAdapter);
                    fragment.emptyAdapter.notifyDataSetChanged();
                }
                // Message 3 turns off load-more whatever the row count, for example after a 7-row
                // page when pageSize is 10.
                fragment.refreshList.setHasMoreData(false);
                fragment.refreshList.setScrollLoadEnabled(false);
                break;
        }
        // Runs after every message, failures included, so the widget leaves its loading state in
        // every case.
        fragment.refreshList.onPullDownRefreshComplete();
        fragment.refreshList.onPullUpRefreshComplete();
        // Reopens loadData; without this reset, every later pull would be ignored.
        fragment.loading = false;
    }
}
