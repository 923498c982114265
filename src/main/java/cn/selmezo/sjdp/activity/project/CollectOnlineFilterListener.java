/*
 * Filter click handler that calls reloadCollects(true) and, unlike CollectOfflineFilterListener,
 * does not change showComment.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

/**
 * 过滤器点击事件监听
 */
class CollectOnlineFilterListener implements View.OnClickListener {

	CollectOnlineFilterListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新加载收藏列表
		activity.reloadCollects(true);
	}
	
	final CollectActivity activity;
}
