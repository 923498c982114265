/*
 * Filter click handler that sets showComment to true before calling reloadCollects(false), so the
 * reload runs with the comment view selected.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * 过滤器点击事件监听
 */
class CollectOfflineFilterListener implements View.OnClickListener {

	CollectOfflineFilterListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新加载收藏列表
		activity.showComment = true;
		activity.reloadCollects(false);
	}
	
	final CollectActivity activity;
}
