/*
 * Reacts to a state change by calling MineStoreActivity.loadStores when the new state is 2, the
 * loading state, and ignores every other state.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.widget.StateChangeListener;

class MineStoreRetryListener implements StateChangeListener {
	final MineStoreActivity activity;

	MineStoreRetryListener(MineStoreActivity mineStoreActivity) {
		this.activity = mineStoreActivity;
	}

	@Override
	public void onStateChanged(int state) {
		switch (state) {
		case 2:
			activity.loadStores();
			break;
		default:
			break;
		}
	}
}
