/*
 * Applies StoreListFetchThread's result on the UI thread. Messages 1 and 3 copy the fetched
 * storeList into loadedItems and refresh the adapter. Message 2 shows an error toast and moves
 * loadingView to error state 4. Every message, including unknown ones, ends by clearing
 * touchLocked, which the fetch thread set at its start.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class MineStoreHandler extends Handler {
	final MineStoreActivity activity;

	MineStoreHandler(MineStoreActivity mineStoreActivity) {
		this.activity = mineStoreActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// When isLoading is false, the old rows are dropped first, so the result replaces the
			// list instead of being appended.
			if (!activity.isLoading) {
				activity.loadedItems.clear();
				activity.storeAdapter.notifyDataSetChanged();
			}
			activity.loadedItems.addAll(activity.storeList);
			activity.storeAdapter.notifyDataSetChanged();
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
			// 出错，切换到可点击重试的状态
			activity.loadingView.setState(4);
			break;
		case 3:
			if (!activity.isLoading) {
				activity.loadedItems.clear();
				activity.storeAdapter.notifyDataSetChanged();
			}
			activity.loadedItems.addAll(activity.storeList);
			activity.storeAdapter.notifyDataSetChanged();
			break;
		}
		activity.touchLocked = false;
	}
}
