/*
 * Closes the article detail screen on click.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class FinishClickListener implements View.OnClickListener {
	final CollegeDetailActivity activity;

	FinishClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called after finish so the right-slide exit animation replaces the default one.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
