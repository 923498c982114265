/*
 * When tapped, switches the home page's slide layout to view index 4.
 */
package cn.selmezo.sjdp.activity;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final HomePageActivity activity;

    HomeTabClickListener(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	this.activity.slideLayout.setCurrentView(4);
    }
}
