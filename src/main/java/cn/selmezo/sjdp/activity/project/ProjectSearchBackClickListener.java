/*
 * Click handler that finishes the search activity and applies the push-right enter and exit
 * animations as it closes.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.R;

class ProjectSearchBackClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchBackClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
