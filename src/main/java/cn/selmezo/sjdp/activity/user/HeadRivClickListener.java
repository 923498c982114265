/*
 * Opens HeadRivActivity from the account settings screen when the bound view is tapped, with no
 * extras and the default transition.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class HeadRivClickListener implements OnClickListener {
	
	final AccountSettingActivity activity;

	HeadRivClickListener( AccountSettingActivity activity ){

		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,HeadRivActivity.class);
		activity.startActivity(intent);
		
		
	}
}
