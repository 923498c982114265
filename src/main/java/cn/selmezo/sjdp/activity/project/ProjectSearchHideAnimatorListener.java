/*
 * Tracks the popup's closing animation. While it runs, the activity is marked as animating and
 * both popup views stay visible. At the end the flag is cleared, both popup views are hidden, and
 * anchorView is dropped.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ProjectSearchHideAnimatorListener implements AnimatorListener {
	final ProjectSearchListActivity activity;

	ProjectSearchHideAnimatorListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		activity.animating = false;
		activity.popupLayout.setVisibility(View.GONE);
		activity.popupList.setVisibility(View.GONE);
		activity.anchorView = null;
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
