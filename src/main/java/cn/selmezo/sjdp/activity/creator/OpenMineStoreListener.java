/*
 * Opens MineStoreActivity for the creator shown on MineActivity, passing the creator's userId as
 * the "userId" extra and sliding the new screen in from the left.
 */
package cn.selmezo.sjdp.activity.creator;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;

class OpenMineStoreListener implements View.OnClickListener {
	final MineActivity activity;

	OpenMineStoreListener(MineActivity mineActivity) {
		this.activity = mineActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MineStoreActivity.class);
		intent.putExtra("userId", activity.creator.userId);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
