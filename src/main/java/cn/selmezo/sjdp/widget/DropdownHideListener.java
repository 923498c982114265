/*
 * Follows the dropdown-hiding animation of HomepageHeaderView. While it runs, the dropdown and
 * listView1 are shown, listView2 is disabled and animating is true. When it ends, both views are
 * hidden, listView2 is enabled again and selectedTab is cleared.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class DropdownHideListener implements Animator.AnimatorListener {
    final HomepageHeaderView owner;

    DropdownHideListener(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // ExpandListHandler ignores tab messages until this flag is cleared.
        this.owner.animating = false;
        this.owner.dropdownContainer.setVisibility(View.GONE);
        this.owner.listView1.setVisibility(View.GONE);
        this.owner.listView2.setEnabled(true);
        this.owner.selectedTab = null;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.owner.animating = true;
        this.owner.dropdownContainer.setVisibility(View.VISIBLE);
        this.owner.listView1.setVisibility(View.VISIBLE);
        this.owner.listView2.setEnabled(false);
    }
}
