/*
 * Applies search page results on the UI thread to ArticleSearchListActivity's shared paging state:
 * items, newItems, page, allLoaded and loading. Whatever the message, both pull states are
 * completed and loading is cleared, so another load can start.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * Results of SearchLoadThread. Page 0 replaces the list, later pages are appended; the list adapter takes
 * the place of the loading adapter once there are rows; until then that row tells why.
 */
class SearchHandler extends Handler {
	final ArticleSearchListActivity activity;

	SearchHandler(ArticleSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 3:
			if (activity.page == 0) {
				activity.items.clear();
			}
			activity.items.addAll(activity.newItems);
			// page counts the pages already merged, so after the first reply it is 1 and the next
			// request asks for page 1.
			activity.page++;
			// what 3 marks the last page and turns off further pull-up loading.
			activity.allLoaded = msg.what == 3;
			activity.refreshListView.setHasMoreData(!activity.allLoaded);
			activity.setUpdateTime(activity.refreshListView);
			// Adapters are swapped only when needed, so an adapter already in place is not reset
			// on every page.
			if (activity.items.size() > 0 && activity.listView.getAdapter() != activity.listAdapter) {
				activity.listView.setAdapter(activity.listAdapter);
			}
			if (activity.items.size() == 0) {
				activity.loadingAdapter.setMessage("暂无相关文章");
				activity.loadingAdapter.notifyDataSetChanged();
			}
			activity.listAdapter.notifyDataSetChanged();
			break;
		case 2:
			// If rows are already shown, a failure leaves them in place and only shows a toast.
			if (activity.items.size() == 0) {
				activity.loadingAdapter.setMessage("加载失败，点我重新加载");
				activity.loadingAdapter.notifyDataSetChanged();
			}
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				// This exact text in the exception message selects the network toast.
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		activity.loading = false;
	}
}
