/*
 * Follows the unfold animation that ExpandListHandler starts on listView1. At the start it raises
 * the header's animating flag, shows the dropdown and listView1, and disables listView2. At the
 * end it clears the flag and marks the tapped tab view as selected.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ExpandAnimatorListener implements Animator.AnimatorListener {
    final ExpandListHandler owner;
    private final View anchorView;

    ExpandAnimatorListener(ExpandListHandler handler, View anchor) {
        this.owner = handler;
        this.anchorView = anchor;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.owner.animating = false;
        this.anchorView.setSelected(true);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.owner.animating = true;
        this.owner.owner.dropdownContainer.setVisibility(View.VISIBLE);
        this.owner.owner.listView1.setVisibility(View.VISIBLE);
        this.owner.owner.listView2.setEnabled(false);
    }
}
