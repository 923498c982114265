/*
 * Listens for connectivity broadcasts. Once a network is available and the home side menu is
 * showing cached data, it reloads that menu from its first page. Along the way it also updates the
 * activity's connectivityManager and networkInfo fields.
 */
package cn.selmezo.sjdp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

class NetworkChangeReceiver extends BroadcastReceiver {

    final HomePageActivity activity;

    NetworkChangeReceiver(HomePageActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	if (intent.getAction()
		.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
	    this.activity.connectivityManager = ((ConnectivityManager) this.activity
		    .getSystemService(Context.CONNECTIVITY_SERVICE));
	    this.activity.networkInfo = this.activity.connectivityManager
		    .getActiveNetworkInfo();
	    // Returns early when there is no usable network, no side menu, or the menu's data did not
	    // come from the cache, so live data is not reloaded for nothing.
	    if (this.activity.networkInfo == null
		    || !this.activity.networkInfo.isAvailable()
		    || this.activity.sideMenu == null || !this.activity.sideMenu.fromCache)
		return;
	    // pageNumber is reset to 0 first, so loadNextPage starts again from the beginning.
	    this.activity.sideMenu.pageNumber = 0;
	    this.activity.sideMenu.loadNextPage();
	}
    }
}
