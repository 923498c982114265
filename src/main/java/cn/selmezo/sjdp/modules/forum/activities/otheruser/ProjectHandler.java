/*
 * Main-thread side of LoadProjectsTask. It copies cachedItems into the footprints list shown by
 * footprintAdapter, chooses between that adapter and the placeholder one, and clears isLoading
 * after any message.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loaded footprints, or a "none" / "failed" placeholder row.
 */
class ProjectHandler extends Handler {
	final OtherProjectActivity activity;

	ProjectHandler(OtherProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The whole list is replaced each time; pages are never appended here.
			activity.footprints.clear();
			activity.footprints.addAll(activity.cachedItems);
			// hasData decides later whether a failure may overwrite the placeholder text.
			activity.hasData = activity.footprints.size() > 0;
			if (activity.hasData) {
				activity.listView.setAdapter(activity.footprintAdapter);
				activity.footprintAdapter.notifyDataSetChanged();
			} else {
				activity.loadingAdapter.setMessage("暂无足迹");
				activity.listView.setAdapter(activity.loadingAdapter);
			}
			break;
		case 2:
			// Footprints already shown stay on failure; only an empty screen gets the retry text.
			if (!activity.hasData) {
				activity.loadingAdapter.setMessage("加载失败，点我重新加载");
				activity.loadingAdapter.notifyDataSetChanged();
			}
			break;
		}
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		// Cleared after the views are updated, so a new load starts only once this result is
		// shown.
		activity.isLoading = false;
	}
}
