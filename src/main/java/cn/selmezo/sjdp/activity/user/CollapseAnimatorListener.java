/*
 * Animation callbacks for hiding the popup: the activity's animating flag is raised at the start,
 * and at the end it is cleared, the popup and list are set to GONE, and currentAnimator is
 * dropped.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class CollapseAnimatorListener implements AnimatorListener {

	final PreferenceSettingActivity activity;

	CollapseAnimatorListener(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		activity.animating = false;
		activity.popupLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
		activity.currentAnimator = null;
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

	@Override
	public void onAnimationStart(Animator arg0) {
		activity.animating = true;
		// Both views are made visible at the start so the collapse has something to draw until the
		// end hides them.
		activity.popupLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
