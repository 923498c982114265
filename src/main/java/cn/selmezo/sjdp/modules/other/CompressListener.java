/*
 * Click listener for the fourth share target; it sends type 3, which PraiseTask routes to the
 * weibo helper.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

/**
 * 分享到新浪微博
 */
class CompressListener implements View.OnClickListener {
	final ShareActivity activity;

	CompressListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(3);
	}
}
