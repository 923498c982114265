/*
 * Close button of the activity page: finishes ActivitiesActivity and plays the push-right
 * animation, which must be set right after finish to apply to this exit.
 */
package cn.selmezo.sjdp.modules.home;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 关闭活动页面
 */
class CloseClickListener implements View.OnClickListener {
	final ActivitiesActivity activity;

	CloseClickListener(ActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
