/*
 * Moves the activity's view pager to its first page, index 0, whenever the view it is attached to
 * is clicked.
 */
package cn.selmezo.sjdp.activity.greatevent;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final GreatEventActivity activity;

    FirstTabClickListener(GreatEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
