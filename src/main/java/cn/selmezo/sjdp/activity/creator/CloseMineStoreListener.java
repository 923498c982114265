/*
 * Back handler that finishes MineStoreActivity; the transition is set right after finish so the
 * slide-right animation applies to this exit.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class CloseMineStoreListener implements View.OnClickListener {
	final MineStoreActivity activity;

	CloseMineStoreListener(MineStoreActivity mineStoreActivity) {
		this.activity = mineStoreActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
