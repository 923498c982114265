/*
 * Back handler that finishes MineActivity and then plays the slide-right exit, the reverse of the
 * slide-left used when screens open.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class CloseMineListener implements View.OnClickListener {
	final MineActivity activity;

	CloseMineListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
