/*
 * Opens the reply panel for a plain comment with no target, and only when the panel is hidden, so
 * a target already set is not replaced.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class ShowReplyBoxListener implements View.OnClickListener {
	ShowReplyBoxListener(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.editLayout.getVisibility() == View.GONE) {
			activity.replyTo(null);
		}
	}

	final CollegeCommentsActivity activity;
}
