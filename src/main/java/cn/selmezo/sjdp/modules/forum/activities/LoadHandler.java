/*
 * Main-thread handler on the post screen; besides showing the collect state, what 4 resets paging.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the collect state found by LoadHeaderTask (what 0 / 1); what 4 reloads the replies
 * after one was sent.
 */
class LoadHandler extends Handler {
	final InvitationContentActivity activity;

	LoadHandler(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.collectButton.setSelected(false);
			break;
		case 1:
			activity.collectButton.setSelected(true);
			break;
		case 4:
			// pageIndex and replyItems are reset before loadReplies, so the new request asks for
			// page 0 and the list rebuilds instead of appending after the old rows.
			activity.pageIndex = 0;
			activity.replyItems.clear();
			activity.listAdapter.notifyDataSetChanged();
			activity.loadReplies();
			break;
		}
	}
}
