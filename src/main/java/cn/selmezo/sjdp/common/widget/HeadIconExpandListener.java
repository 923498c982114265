/*
 * Animation callbacks for a HeadIconPopup expand. The start sets the animating flag and makes the
 * popup view itself visible, and the end clears the flag and calls onExpanded; repeats are
 * ignored.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.view.animation.Animation;

class HeadIconExpandListener implements Animation.AnimationListener {
	final HeadIconPopup owner;

	HeadIconExpandListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onAnimationEnd(Animation anim) {
		this.owner.animating = false;
		this.owner.onExpanded();
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
		this.owner.animating = true;
		this.owner.setVisibility(View.VISIBLE);
	}
}
