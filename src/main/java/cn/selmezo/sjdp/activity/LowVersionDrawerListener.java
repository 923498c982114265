/*
 * Drawer listener for the low-version home page that only logs the slide offset while the drawer
 * moves; opening, closing and state changes are ignored.
 */
package cn.selmezo.sjdp.activity;

import android.util.Log;
import android.view.View;

class LowVersionDrawerListener implements android.support.v4.widget.DrawerLayout.DrawerListener {

    final LowVersionHomePageActivity activity;

    LowVersionDrawerListener(LowVersionHomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int state) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
	// The tag is the class's toString, so it reads "class " followed by the full class name;
	// slideOffset runs from 0 when closed to 1 when fully open.
	Log.i(LowVersionHomePageActivity.class + "", "ondrawer slide : "
		+ slideOffset);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
