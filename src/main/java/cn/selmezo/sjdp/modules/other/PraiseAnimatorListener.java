/*
 * Click listener that closes the share panel by calling ShareActivity.dismiss.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

/**
 * 关闭分享面板
 */
class PraiseAnimatorListener implements View.OnClickListener {
	final ShareActivity activity;

	PraiseAnimatorListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismiss();
	}
}
