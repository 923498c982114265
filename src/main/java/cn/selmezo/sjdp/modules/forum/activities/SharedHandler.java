/*
 * Handles messages sent after a reply goes out, resetting the reply bar and reply target that
 * InvitationContentActivity keeps in static fields; any code other than 1 is ignored.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;

/**
 * What 1 (a reply was sent) empties the reply box and points it back at the thread starter.
 */
class SharedHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The bar is static and may not have been created, so the reset is skipped while it is
			// null.
			if (InvitationContentActivity.replySendBar != null) {
				InvitationContentActivity.replySendBar.editText.setText("");
				InvitationContentActivity.replyTarget = null;
				InvitationContentActivity.replySendBar.setEditHint("回复楼主");
			}
			break;
		}
	}
}
