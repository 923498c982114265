/*
 * Load-more click handler that moves newLoadingView to state 2 only from error state 4 or state 1;
 * in any other state, including 2 itself, the click does nothing.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class MineStoreLoadMoreClickListener implements View.OnClickListener {
	final MineStoreActivity activity;

	MineStoreLoadMoreClickListener(MineStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.newLoadingView.getState() == 4
				|| activity.newLoadingView.getState() == 1) {
			activity.newLoadingView.setState(2);
		}
	}
}
