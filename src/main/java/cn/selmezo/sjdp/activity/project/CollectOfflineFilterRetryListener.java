package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * The invitation tab: reloads the offline list like the offline filter, with false, and shows
 * it as posts rather than comments.
 */
class CollectOfflineFilterRetryListener implements View.OnClickListener {

	CollectOfflineFilterRetryListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击重试
		activity.showComment = false;
		activity.reloadCollects(false);
	}
	
	final CollectActivity activity;
}
