/*
 * Click handler on the account settings screen that opens MyStoreActivity.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class OpenMyStoreListener implements View.OnClickListener {

	final AccountSettingActivity activity;

	OpenMyStoreListener(AccountSettingActivity accountSettingActivity) {
		this.activity = accountSettingActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, MyStoreActivity.class);
		activity.startActivity(intent);
		// Called right after startActivity so the push-left animations replace the default
		// transition for this launch.
		activity.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

}
