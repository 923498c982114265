/*
 * Click listener for the first share target; it passes type 0 to ShareActivity.shareTo.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

/**
 * 分享到微信好友
 */
class CommentHandler implements View.OnClickListener {
	final ShareActivity activity;

	CommentHandler(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(0);
	}
}
