/*
 * Applies OtherJoinFetchThread's result on the UI thread. Messages 1 (full page) and 3 (last page)
 * append joinItems to pendingItems, clearing it first on a fresh load, and decide whether scroll
 * loading stays on. Message 2 shows an error toast. Every message then ends both pull indicators
 * and clears isLoading.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class OtherJoinHandler extends Handler {
	final OtherJoinActivity activity;

	OtherJoinHandler(OtherJoinActivity otherJoinActivity) {
		this.activity = otherJoinActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.updateLastUpdated(activity.joinListView);
			if (!activity.hasLoaded) {
				activity.pendingItems.clear();
				activity.joinAdapter.notifyDataSetChanged();
			}
			activity.pendingItems.addAll(activity.joinItems);
			activity.joinAdapter.notifyDataSetChanged();
			// Only a full page advances pageNo, so the next load-more requests the following page;
			// message 3 leaves it unchanged because no more data follows.
			activity.pageNo += 1;
			activity.joinListView.setHasMoreData(true);
			activity.joinListView.setScrollLoadEnabled(true);
			break;
		case 2:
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
			// This is the same reset as message 1, so a refresh whose only page is already short
			// still replaces the old rows instead of adding to them.
			if (!activity.hasLoaded) {
				activity.pendingItems.clear();
				activity.joinAdapter.notifyDataSetChanged();
			}
			activity.pendingItems.addAll(activity.joinItems);
			activity.joinAdapter.notifyDataSetChanged();
			activity.joinListView.setHasMoreData(false);
			activity.joinListView.setScrollLoadEnabled(false);
			break;
		}
		activity.joinListView.onPullDownRefreshComplete();
		activity.joinListView.onPullUpRefreshComplete();
		activity.isLoading = false;
	}
}
