/*
 * Applies each OtherPostLoadThread result on the handler's thread. Messages 1 (full page) and 3
 * (short, last page) merge activity.posts into records, then show postAdapter when any rows exist
 * or cardAdapter when none do. Message 1 also advances pageNo and keeps load-more on, while 3
 * turns it off. Message 2 only shows an error toast. Every message ends both pull animations and
 * clears isLoading.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class OtherPostHandler extends Handler {
    final OtherPostActivity activity;

    OtherPostHandler(OtherPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch, so the last-updated label changes even when the load failed.
        activity.updateLastUpdated(activity.postListView);
        switch (msg.what) {
            case 1:
                // A refresh (hasLoaded false) drops the old rows before adding the new page.
                // Load-more keeps them, so 20 rows plus a page of 10 gives 30.
                if (!activity.hasLoaded) {
                    activity.records.clear();
                    activity.postAdapter.notifyDataSetChanged();
                }
                activity.records.addAll(activity.posts);
                if (activity.records.size() > 0) {
                    // The adapter is picked after merging. If both the old rows and the new page
                    // are empty, cardAdapter is shown instead of an empty post list.
                    activity.innerListView.setAdapter(activity.postAdapter);
                    activity.postAdapter.notifyDataSetChanged();
                } else {
                    activity.innerListView.setAdapter(activity.cardAdapter);
                    activity.cardAdapter.notifyDataSetChanged();
                }
                // pageNo advances only after a full page, so the next load-more asks for the
                // following page.
                activity.pageNo++;
                activity.postListView.setHasMoreData(true);
                activity.postListView.setScrollLoadEnabled(true);
                break;
            case 2:
                // For an exception, the "net is not Active" message gets its own toast.
                if (msg.obj != null && msg.obj instanceof Exception) {
                    Exception e = (Exception) msg.obj;
                    if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
                        UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                if (!activity.hasLoaded) {
                    activity.records.clear();
                    activity.postAdapter.notifyDataSetChanged();
                }
                activity.records.addAll(activity.posts);
                if (activity.records.size() > 0) {
                    activity.innerListView.setAdapter(activity.postAdapter);
                    activity.postAdapter.notifyDataSetChanged();
                } else {
                    activity.innerListView.setAdapter(activity.cardAdapter);
                    activity.cardAdapter.notifyDataSetChanged();
                }
                activity.postListView.setHasMoreData(false);
                activity.postListView.setScrollLoadEnabled(false);
                break;
        }
        // Both completions run whichever gesture started the load. isLoading, set by the load
        // thread at its start, is cleared last.
        activity.postListView.onPullDownRefreshComplete();
        activity.postListView.onPullUpRefreshComplete();
        activity.isLoading = false;
    }
}
