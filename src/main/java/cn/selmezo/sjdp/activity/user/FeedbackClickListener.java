/*
 * Click handler that opens FeedbackActivity from SettingActivity.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.FeedbackActivity;

class FeedbackClickListener implements View.OnClickListener {

	final SettingActivity owner;

	FeedbackClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(owner, FeedbackActivity.class);
		owner.startActivity(mIntent);
		// The slide-left animation pair must follow startActivity directly to replace the default
		// transition for this launch.
		owner.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}
}
