/*
 * Handles a message carrying a list in its data bundle under "list" and the tapped tab view as
 * obj. With the dropdown hidden, it sorts the list, loads it into the header's adapter and unfolds
 * listView1 below the tab. With the dropdown shown, tapping the same tab hides it and tapping
 * another tab swaps the list in place. Messages are ignored while an animation runs or while a
 * needed header field is null.
 */
package cn.selmezo.sjdp.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.Collections;
import java.util.List;

class ExpandListHandler extends Handler {
    final HomepageHeaderView owner;

    ExpandListHandler(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle data = message.getData();
        if(data != null) {
            List items = (List)data.getSerializable("list");
            View anchor = (View)message.obj;
            if(items != null && anchor != null) {
                // All three tabs lose their selected state first; the tapped tab is selected again
                // when the unfold ends or right away for a swap, and it stays unselected when the
                // dropdown is being hidden.
                this.owner.moneyLayout.setSelected(false);
                this.owner.groupLayout.setSelected(false);
                this.owner.categoryLayout.setSelected(false);
                if(this.owner.dropdownContainer != null && this.owner.dataList != null && this.owner.listAdapter != null && this.owner.listView1 != null && !this.owner.animating) {
                    // 8 is View.GONE, the state DropdownHideListener leaves the container in.
                    if(this.owner.dropdownContainer.getVisibility() == 8) {
                        // dropdown hidden: fill it and unfold it below the tapped tab
                        Collections.sort(items);
                        // Collections.sort needs Comparable elements and sorts the bundled list
                        // itself, in place, before it is copied into dataList.
                        this.owner.dataList.clear();
                        this.owner.dataList.addAll(items);
                        this.owner.listAdapter.notifyDataSetChanged();
                        // getGlobalVisibleRect gives root-view coordinates. statusBarHeight is
                        // subtracted so the list starts at the tab's bottom edge.
                        Rect rect = new Rect();
                        anchor.getGlobalVisibleRect(rect);
                        ((RelativeLayout.LayoutParams)this.owner.listView1.getLayoutParams()).topMargin = rect.bottom - this.owner.statusBarHeight;
                        ViewHelper.setPivotY(this.owner.listView1, 0.0F);
                        // With a tab at rect.top 300 and rect.bottom 400 and statusBarHeight 50,
                        // listView1 starts at 350 and dimOverlay is 250 tall, covering the area
                        // above the tab.
                        this.owner.dimOverlay.getLayoutParams().height = rect.top - this.owner.statusBarHeight;
                        // scaleY runs from 0 to 1 over 300 ms with the pivot at the top, so the
                        // list grows downward from the tab.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this.owner.listView1, "scaleY", new float[]{0.0F, 1.0F});
                        animator.addListener(new ExpandAnimatorListener(this, anchor));
                        animator.setDuration(300L);
                        animator.start();
                    } else if(this.owner.selectedTab == anchor) {
                        this.owner.hideDropdown();
                    } else {
                        anchor.setSelected(true);
                        this.owner.dataList.clear();
                        this.owner.dataList.addAll(items);
                        this.owner.listAdapter.notifyDataSetChanged();
                    }

                    // Recorded in each of the three branches, including the one that hides the
                    // dropdown.
                    this.owner.selectedTab = anchor;
                }

            }
        }
    }
}
