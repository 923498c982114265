/*
 * Slide-out listener for the share panel: marks the panel as closing when the animation starts,
 * then hides the container and finishes the activity when it ends.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.View;
import android.view.animation.Animation;

import cn.selmezo.sjdp.R;

/**
 * 分享面板滑出动画：滑出期间不再响应关闭，结束后关闭页面
 */
class DataHandler implements Animation.AnimationListener {
	final ShareActivity activity;

	DataHandler(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Set as the animation starts so that close requests made during the slide-out can be
		// ignored.
		activity.isClosing = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.container.setVisibility(View.GONE);
		activity.finish();
		// The momentary animation replaces the default exit animation, since the panel has already
		// slid out.
		activity.overridePendingTransition(R.anim.momentary, R.anim.momentary);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
