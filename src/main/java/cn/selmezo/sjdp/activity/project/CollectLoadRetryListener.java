/*
 * Footer retry handler that moves the footer to state 2 only from state 4 or state 1; a click in
 * any other state does nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * 加载重试点击事件监听
 */
class CollectLoadRetryListener implements View.OnClickListener {

	CollectLoadRetryListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.footerLoadingView.getState() == 4
				|| activity.footerLoadingView.getState() == 1) {
			activity.footerLoadingView.setState(2);
		}
	}
	
	final CollectActivity activity;
}
