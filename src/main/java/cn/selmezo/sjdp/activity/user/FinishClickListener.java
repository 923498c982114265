/*
 * Closes SettingActivity on click and plays the slide-right animation pair. That call must follow
 * finish() to replace the exit transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class FinishClickListener implements View.OnClickListener {

	final SettingActivity owner;

	FinishClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
		owner.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
