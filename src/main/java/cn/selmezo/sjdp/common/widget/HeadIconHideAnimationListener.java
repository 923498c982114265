/*
 * Callbacks for a HeadIconPopup hide animation. When it finishes, they clear the animating flag,
 * make the content view invisible, then call onHidden; the start and repeat callbacks do nothing.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.view.animation.Animation;

class HeadIconHideAnimationListener implements Animation.AnimationListener {
	final HeadIconPopup owner;

	HeadIconHideAnimationListener(HeadIconPopup owner) {
		this.owner = owner;
	}

	public void onAnimationEnd(Animation anim) {
		this.owner.animating = false;
		this.owner.contentView.setVisibility(View.INVISIBLE);
		this.owner.onHidden();
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}
}
