/*
 * Click handler on the account settings screen that opens the preference settings screen and
 * slides it in from the right with the push-left animations.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.selmezo.sjdp.R;

class OpenPreferenceSettingListener implements OnClickListener {

	final AccountSettingActivity activity;
	
	OpenPreferenceSettingListener( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The intent is built from the application context, but it is launched through the
		// activity, so the new screen joins the activity's task.
		Intent intent = new Intent( activity.getApplicationContext(), PreferenceSettingActivity.class );
		activity.startActivity( intent );
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
