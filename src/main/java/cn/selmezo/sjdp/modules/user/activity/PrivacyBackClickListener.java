/*
 * Back button for PrivacyActivity: it finishes the activity, then replaces the default exit
 * transition with the slide animations.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.R;

class PrivacyBackClickListener implements View.OnClickListener {
	final PrivacyActivity activity;

	PrivacyBackClickListener(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
