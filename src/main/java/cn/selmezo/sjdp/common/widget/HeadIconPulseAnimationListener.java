/*
 * Chains animations on a HeadIconPopup's content view. At start it sets the animating flag and
 * shows the content view, and at end it clears the flag before starting the ScaleAnimation given
 * at construction.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

class HeadIconPulseAnimationListener implements Animation.AnimationListener {
	final HeadIconPopup owner;
	private final ScaleAnimation animation;

	HeadIconPulseAnimationListener(HeadIconPopup owner, ScaleAnimation nextAnimation) {
		this.owner = owner;
		this.animation = nextAnimation;
	}

	public void onAnimationEnd(Animation anim) {
		this.owner.animating = false;
		this.owner.contentView.startAnimation(this.animation);
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
		this.owner.animating = true;
		this.owner.contentView.setVisibility(View.VISIBLE);
	}
}
