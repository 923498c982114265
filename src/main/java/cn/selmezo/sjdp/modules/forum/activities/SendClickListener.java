/*
 * Send button of the post editor; all checks and the upload itself are left to submitPost.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

class SendClickListener implements View.OnClickListener {
	final CreatorPostBarActivity activity;

	SendClickListener(CreatorPostBarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitPost();
	}
}
