/*
 * Click handler for OtherHeadRivActivity; finishing the activity removes the full-size avatar from
 * the back stack.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.view.View;

/**
 * A tap on the enlarged avatar closes the preview.
 */
class AvatarClickListener implements View.OnClickListener {
	final OtherHeadRivActivity activity;

	AvatarClickListener(OtherHeadRivActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
