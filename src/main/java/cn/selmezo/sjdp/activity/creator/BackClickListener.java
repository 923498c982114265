/*
 * Closes the topic list screen on click.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.R;

class BackClickListener implements View.OnClickListener {
	final CreatorBBSActivity activity;

	BackClickListener(CreatorBBSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		// Called after finish so the right-slide exit animation replaces the default transition.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
