/*
 * Listener for the end of a hide animation. It clears isAnimating and sets the hidden view to
 * GONE. When a second view was given, it then expands that view with the stored duration, which
 * chains a collapse into an expand.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class HideViewAnimatorListener extends AnimatorListenerAdapter {
    final ProjectDetailActivity activity;
    private final View hideView;
    private final View showView;
    private final int showDuration;

    HideViewAnimatorListener(ProjectDetailActivity activity, View view, View view2, int showDuration) {
        this.activity = activity;
        this.hideView = view;
        this.showView = view2;
        this.showDuration = showDuration;
    }

    public void onAnimationEnd(Animator animation) {
        this.activity.isAnimating = false;
        this.hideView.setVisibility(View.GONE);
        if (this.showView != null) {
            this.activity.expandView(this.showView, this.showDuration);
        }
    }
}
