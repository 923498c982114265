/*
 * Passes the tap straight to ProjectSearchActivity.goBack, which does all of the closing.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 取消：关闭搜索页面
 */
class SearchCancelClickListener implements View.OnClickListener {
	final ProjectSearchActivity activity;

	SearchCancelClickListener(ProjectSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
