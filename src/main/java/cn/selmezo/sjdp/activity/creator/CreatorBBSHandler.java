/*
 * Main-thread side of the topic list load. It takes the result code sent by the load thread, which
 * has already put a new page in activity.topics. It then merges that page into cachedTopics,
 * updates paging state and stops the pull-to-refresh indicators. Codes are 1 for a full page, 2
 * for a failure and 3 for a short, final page.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 刷新，加载创投话题列表结果
 * 
 * @ClassName CreatorBBSHandler.java
 */
class CreatorBBSHandler extends Handler {
	final CreatorBBSActivity activity;
	
	CreatorBBSHandler(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Cleared for every result; only the failure branch sets it back to true.
		CreatorBBSActivity.needRefresh = false;
		switch (msg.what) {
		case 1:
			activity.updateRefreshTime(activity.refreshListView);
			// A refresh replaces the list, while a load-more appends to it.
			if (!activity.loadingMore) {
				// 刷新情况下移除之前的所有内容
				activity.cachedTopics.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.cachedTopics.addAll(activity.topics);
			activity.adapter.notifyDataSetChanged();

			// The page index moves forward only after a full page, so the next load-more asks for
			// the following page.
			activity.pageIndex++;
			activity.refreshListView.setHasMoreData(true);
			activity.refreshListView.setScrollLoadEnabled(true);
			break;
		case 2:
			// 提示用户网络出现了问题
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
			// 刷新失败时，需要再刷新的标示需要重置
			CreatorBBSActivity.needRefresh = true;
			break;
		// A short page means there is nothing further to load, so scroll loading is turned off and
		// the page index is left unchanged.
		case 3:
			if (!activity.loadingMore) {
				activity.cachedTopics.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.cachedTopics.addAll(activity.topics);
			activity.adapter.notifyDataSetChanged();

			// 没有更多的数据了
			activity.refreshListView.setHasMoreData(false);
			activity.refreshListView.setScrollLoadEnabled(false);
			break;
		}
		// Runs for every code, so both indicators stop and the loading flag clears even after a
		// failure.
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		activity.loadingTopics = false;
	}
}
