/*
 * Show-animation callbacks for an IconPanelView. The start sets the animating flag and makes the
 * panel view visible, and the end clears the flag and calls onShown; repeats are ignored.
 */
package cn.selmezo.sjdp.common.widget;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final IconPanelView owner;

	ShowAnimationListener(IconPanelView owner) {
		this.owner = owner;
	}

	public void onAnimationEnd(Animation anim) {
		this.owner.animating = false;
		this.owner.onShown();
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
		this.owner.animating = true;
		this.owner.setVisibility(View.VISIBLE);
	}
}
