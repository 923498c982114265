/*
 * Opens the nickname editing screen with a slide-left transition when tapped.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.selmezo.sjdp.R;

class NickNameClickListener implements OnClickListener {

	final AccountSettingActivity activity;
	
	NickNameClickListener( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent( activity, NickNameModifyActivity.class );
		activity.startActivity(intent);
		// overridePendingTransition applies to the activity start that immediately precedes it, so
		// it has to follow startActivity.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
