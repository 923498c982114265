/*
 * Animator listener that clears the activity's isAnimating flag when the animation it is attached
 * to ends, so the flag is false again after that animation finishes.
 */
package cn.selmezo.sjdp.activity.project;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class AnimationBusyResetListener extends AnimatorListenerAdapter {
    final ProjectDetailActivity activity;

    AnimationBusyResetListener(ProjectDetailActivity projectDetailActivity) {
        this.activity = projectDetailActivity;
    }

    public void onAnimationEnd(Animator animation) {
        this.activity.isAnimating = false;
    }
}
