/*
 * Back button of MoreActivity: finishes it with the push-right animation, set right after finish
 * so it applies to this exit.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

import cn.selmezo.sjdp.R;

/**
 * 返回：关闭"全部分类"页面
 */
class BackClickListener implements View.OnClickListener {
	final MoreActivity activity;

	BackClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
