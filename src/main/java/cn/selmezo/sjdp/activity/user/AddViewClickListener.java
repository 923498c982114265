/*
 * Shows the head-icon selection popup by attaching it to the activity's main layout when the bound
 * view is tapped.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

class AddViewClickListener implements OnClickListener {

	final AccountSettingActivity activity;
	
	AddViewClickListener( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The parent check stops repeated taps from adding the same popup view twice, which
		// addView would reject.
		if (activity.headIconPopup.getParent() == null) {
			activity.mainRl.addView(activity.headIconPopup);
			activity.headIconPopup.show();
		}
	}
}
