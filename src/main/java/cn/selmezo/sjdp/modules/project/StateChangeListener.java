/*
 * Reacts only to states 4 and 5, hiding the content and showing the loading view. ResultHandler
 * sets visibility for state 1 itself.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 加载失败（4）或无数据（5）时只显示加载视图
 */
class StateChangeListener implements cn.selmezo.sjdp.widget.StateChangeListener {
	final MoreActivity activity;

	StateChangeListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(int state) {
		if (state == 4 || state == 5) {
			activity.contentLayout.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.VISIBLE);
		}
	}
}
