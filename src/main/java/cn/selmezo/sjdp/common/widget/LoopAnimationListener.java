/*
 * Chains animations on an IconPanelView's content view. At start it sets the animating flag and
 * shows the content view, and at end it starts the ScaleAnimation given at construction without
 * clearing the flag.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class LoopAnimationListener implements Animation.AnimationListener {
	final IconPanelView owner;
	private final ScaleAnimation animation;

	LoopAnimationListener(IconPanelView owner, ScaleAnimation nextAnimation) {
		this.owner = owner;
		this.animation = nextAnimation;
	}

	public void onAnimationEnd(Animation anim) {
		this.owner.contentView.startAnimation(this.animation);
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
		this.owner.animating = true;
		this.owner.contentView.setVisibility(View.VISIBLE);
	}
}
