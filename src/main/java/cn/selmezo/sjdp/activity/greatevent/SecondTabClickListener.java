/*
 * Moves the activity's view pager to its second page, index 1, whenever the view it is attached to
 * is clicked.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final GreatEventActivity activity;

    SecondTabClickListener(GreatEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
