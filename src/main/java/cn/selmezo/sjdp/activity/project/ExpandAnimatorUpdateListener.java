/*
 * Update listener for an expand animation. On each frame it copies the animated Integer into the
 * view's height, reapplies the params and scrolls bodyScrollView to the bottom.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class ExpandAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProjectDetailActivity activity;
    private final ViewGroup.LayoutParams layoutParams;
    private final View view;

    ExpandAnimatorUpdateListener(ProjectDetailActivity activity, ViewGroup.LayoutParams layoutParams, View view) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.layoutParams.height = ((Integer) animation.getAnimatedValue()).intValue();
        this.view.setLayoutParams(this.layoutParams);
        // 130 is View.FOCUS_DOWN, so the scroll view jumps to its end on every frame as the view
        // grows.
        this.activity.bodyScrollView.fullScroll(130);
    }
}
