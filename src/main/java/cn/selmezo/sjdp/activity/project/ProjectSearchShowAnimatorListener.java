/*
 * Tracks the popup's opening animation for a given anchor view. At the start it marks the activity
 * as animating and shows both popup views. At the end it clears the flag and marks the anchor as
 * selected. Cancel and repeat do nothing.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ProjectSearchShowAnimatorListener implements AnimatorListener {
	final ProjectSearchListActivity activity;
	private final View anchorView;

	ProjectSearchShowAnimatorListener(ProjectSearchListActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.animating = false;
		anchorView.setSelected(true);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		activity.animating = true;
		activity.popupLayout.setVisibility(View.VISIBLE);
		activity.popupList.setVisibility(View.VISIBLE);
	}
}
