package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketClickListener implements View.OnClickListener {

	final SettingActivity owner;

	MarketClickListener(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		// The package name of the owning activity selects the store listing to show.
		Uri uri = Uri.parse("market://details?id=" + owner.getPackageName());
		Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.startActivity(mIntent);
	}
}
