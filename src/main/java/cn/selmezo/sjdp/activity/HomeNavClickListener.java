/*
 * Reacts to the touch phases of a home navigation item: a press rebuilds the user-info view, a
 * release reloads the browse records and a cancelled touch does nothing.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

import cn.selmezo.sjdp.widget.ItemActionListener;

class HomeNavClickListener implements ItemActionListener {

    final HomePageActivity activity;

    HomeNavClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onItemCancelled(View view) {
    }

    @Override
    public void onItemPressed(View view) {
	this.activity.initUserInfoView();
    }

    @Override
    public void onItemReleased(View view) {
	this.activity.refreshBrowseRecords();
    }
}
