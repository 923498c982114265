/*
 * Slide-in listener for the share panel: marks the panel as shown as soon as the animation starts,
 * before it finishes.
 */
package cn.selmezo.sjdp.modules.other;

import android.view.animation.Animation;

/**
 * 分享面板滑入动画
 */
class SendCommentTask implements Animation.AnimationListener {
	final ShareActivity activity;

	SendCommentTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.isShown = true;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
