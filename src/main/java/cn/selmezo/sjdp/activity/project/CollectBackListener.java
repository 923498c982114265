/*
 * Back button handler that closes CollectActivity and then sets the slide-right exit animation for
 * that close.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 返回按钮点击事件监听
 */
class CollectBackListener implements View.OnClickListener {

	CollectBackListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(
				R.anim.push_right_in, R.anim.push_right_out);
	}
	
	final CollectActivity activity;
}
