/*
 * Back button: finishes the browse-history screen and plays the slide-right exit animation instead
 * of the default one.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.view.View;

import cn.selmezo.sjdp.R;

class HistoryBackListener implements View.OnClickListener {
	final MyHistoryActivity activity;

	HistoryBackListener(MyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
