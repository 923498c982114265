/*
 * Only a tap in state 4 has an effect; the retry is a state change to 2 rather than a direct load
 * call.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

/**
 * A tap on the loading view after a failure (state 4) starts loading again.
 */
class LoadingRetryListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	LoadingRetryListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadingView.getState() == 4) {
			activity.loadingView.setState(2);
		}
	}
}
