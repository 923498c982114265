/*
 * Retry tap on the loading view: it reloads the category at selectedIndex, but only in state 4, so
 * taps in any other state do nothing.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 加载失败（状态4）时点击重新加载当前分类
 */
class CategoryRetryClickListener implements View.OnClickListener {
	final MoreActivity activity;

	CategoryRetryClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadingView.getState() == 4) {
			activity.selectCategory(activity.selectedIndex);
		}
	}
}
