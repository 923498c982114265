/*
 * Click listener for the second share target; it calls shareTo with type 1, which PraiseTask sends
 * to shareToWeixin with false.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

/**
 * 分享到微信朋友圈
 */
class LoadCommentsTask implements View.OnClickListener {
	final ShareActivity activity;

	LoadCommentsTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(1);
	}
}
