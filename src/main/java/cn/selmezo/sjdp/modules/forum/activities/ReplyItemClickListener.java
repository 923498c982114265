/*
 * Tap handler for the reply list rows on the post screen.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;
import android.widget.AdapterView;

import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;

/**
 * A tapped reply becomes the target of the next reply, and the keyboard opens.
 */
class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final InvitationContentActivity activity;

	ReplyItemClickListener(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof BBSReplyBean) {
			activity.selectedReply = (BBSReplyBean) item;
			// Stored both on the activity and in the static replyTarget, which SendReplyListener
			// reads when it sends.
			InvitationContentActivity.replyTarget = activity.selectedReply;
			// Anonymity "1" hides the name, as ReplyListAdapter does, so the hint never shows the
			// real name of an anonymous replier.
			String name = "1".equals(activity.selectedReply.getAnonymity()) ? "匿名" : activity.selectedReply.getUserName();
			InvitationContentActivity.replySendBar.setEditHint("回复" + name);
			activity.toggleKeyboard();
		}
	}
}
