/*
 * Guards a LeftRightSlideLayout animation: sliding is disabled while the animation runs, and at
 * its end the layout is set to the final state stored in animState before sliding is enabled
 * again.
 */
package cn.selmezo.sjdp.widget;

import com.nineoldandroids.animation.Animator;

class LeftRightSlideAnimatorListener implements Animator.AnimatorListener {
    final LeftRightSlideLayout owner;

    LeftRightSlideAnimatorListener(LeftRightSlideLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.setFinalState(this.owner.animState);
        this.owner.slideEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.slideEnabled = false;
    }
}
