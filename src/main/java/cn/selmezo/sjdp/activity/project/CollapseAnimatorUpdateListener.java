/*
 * Animator update listener that writes each animated Integer into the given layout params' height
 * and reapplies the params to the view, so the view's height follows the animation frame by frame.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class CollapseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProjectDetailActivity activity;
    private final ViewGroup.LayoutParams layoutParams;
    private final View view;

    CollapseAnimatorUpdateListener(ProjectDetailActivity activity, ViewGroup.LayoutParams layoutParams, View view) {
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        this.layoutParams.height = ((Integer) animation.getAnimatedValue()).intValue();
        // Reassigning the params requests a new layout; changing the height field alone would not
        // resize the view.
        this.view.setLayoutParams(this.layoutParams);
    }
}
