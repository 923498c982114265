/*
 * Opens a reply to no particular user, through replyTo(null), when the panel is clicked while
 * editLayout is hidden. Otherwise the click does nothing.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

class ReplyListPanelClickListener implements View.OnClickListener {
	final CreatorReplyListActivity activity;

	ReplyListPanelClickListener(CreatorReplyListActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.editLayout.getVisibility() == View.GONE) {
			activity.replyTo(null);
		}
	}

}
