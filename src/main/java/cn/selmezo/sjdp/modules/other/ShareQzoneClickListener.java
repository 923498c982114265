/*
 * Click listener for the third share target; it calls shareTo with type 2, which PraiseTask sends
 * to shareToQzone.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

/**
 * 分享到QQ空间
 */
class ShareQzoneClickListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareQzoneClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareTo(2);
	}
}
