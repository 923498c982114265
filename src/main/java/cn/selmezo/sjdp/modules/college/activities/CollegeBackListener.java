/*
 * Finishes CollegeActivity, then applies the push-right animations, which take effect only after
 * finish.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.R;

class CollegeBackListener implements View.OnClickListener {
	final CollegeActivity activity;

	CollegeBackListener(CollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
