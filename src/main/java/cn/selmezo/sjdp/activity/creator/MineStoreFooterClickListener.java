/*
 * Footer click handler that retries a failed store load: it moves loadingView from error state 4
 * back to loading state 2 and ignores clicks in any other state.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class MineStoreFooterClickListener implements View.OnClickListener {
	final MineStoreActivity activity;

	MineStoreFooterClickListener(MineStoreActivity mineStoreActivity) {
		this.activity = mineStoreActivity;
	}

	@Override
	public void onClick(View v) {
		// 出错状态下点击，重新进入加载状态
		if (activity.loadingView.getState() == 4) {
			activity.loadingView.setState(2);
		}
	}
}
