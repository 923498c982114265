package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * A retry for the offline list that reloads exactly like the offline filter, with false.
 */
class CollectOfflineFilterRetryListener implements View.OnClickListener {

	CollectOfflineFilterRetryListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 点击重试
		activity.reloadCollects(false);
	}
	
	final CollectActivity activity;
}
