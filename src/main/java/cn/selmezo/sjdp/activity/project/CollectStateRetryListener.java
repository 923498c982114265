/*
 * Retry click handler for the empty view: it moves the view to state 2 only when it is in state 4,
 * and ignores clicks in any other state.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * 重试点击事件监听
 */
class CollectStateRetryListener implements View.OnClickListener {

	CollectStateRetryListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.emptyView.getState() == 4) {
			activity.emptyView.setState(2);
		}
	}
	
	final CollectActivity activity;
}
