/*
 * Back button of the post editor; it calls closeAllPages, the same call made after a successful
 * post.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
	final CreatorPostBarActivity activity;

	ReturnClickListener(CreatorPostBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.closeAllPages();
	}
}
