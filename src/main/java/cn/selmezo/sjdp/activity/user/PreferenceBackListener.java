/*
 * Back-button handler for the preference screen: it finishes the activity and plays the push-right
 * animations in place of the default exit transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import cn.selmezo.sjdp.R;

class PreferenceBackListener implements View.OnClickListener {

	final PreferenceActivity activity;

	PreferenceBackListener(PreferenceActivity preferenceActivity) {
		this.activity = preferenceActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}

}
