/*
 * Finishes the project list and plays the right-push transition, the reverse of the left push used
 * when SecondItemClickListener opened it.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 返回：关闭项目列表
 */
class SortListBackClickListener implements View.OnClickListener {
	final ProjectSortListActivity activity;

	SortListBackClickListener(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
