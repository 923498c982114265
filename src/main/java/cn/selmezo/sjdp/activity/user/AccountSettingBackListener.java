/*
 * Click handler that closes the account settings screen, then sets the push-right animation pair
 * so the screen slides out to the right.
 */
package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.view.View.OnClickListener;

import cn.selmezo.sjdp.R;

class AccountSettingBackListener implements OnClickListener {
	
	final AccountSettingActivity activity;
	
	AccountSettingBackListener( AccountSettingActivity activity ){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
