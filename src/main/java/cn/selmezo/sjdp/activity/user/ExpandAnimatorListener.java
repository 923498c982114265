/*
 * Animation callbacks for showing the popup: at the start the popup and list become visible and
 * the activity's animating flag is set, and at the end the flag is cleared and the given view is
 * marked selected.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ExpandAnimatorListener implements AnimatorListener{

	final PreferenceSettingActivity activity;

	/**
	 * Set selected only once the expand ends, not when it starts.
	 */
	private final View view;

	ExpandAnimatorListener(PreferenceSettingActivity preferenceSettingActivity, View view) {
		this.activity = preferenceSettingActivity;
		this.view = view;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {

	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		activity.animating = false;
		view.setSelected(true);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {

	}

	@Override
	public void onAnimationStart(Animator arg0) {
		activity.animating = true;
		activity.popupLayout.setVisibility(View.VISIBLE);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
