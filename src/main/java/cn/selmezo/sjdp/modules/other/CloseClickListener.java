/*
 * Close button of WebActivity: finishes it with the push-right animation, set right after finish
 * so it applies to this exit.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 关闭网页
 */
class CloseClickListener implements View.OnClickListener {
	final WebActivity activity;

	CloseClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
