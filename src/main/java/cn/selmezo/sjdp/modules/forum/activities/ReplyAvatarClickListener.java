/*
 * Click listener made for each reply row. It holds that row's BBSReplyBean, so a tap on the avatar
 * opens that replier's profile through openUserProfile.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.view.View;

import cn.selmezo.sjdp.modules.forum.entity.BBSReplyBean;

class ReplyAvatarClickListener implements View.OnClickListener {
	final InvitationContentActivity activity;
	private final BBSReplyBean bean;

	ReplyAvatarClickListener(InvitationContentActivity activity, BBSReplyBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		activity.openUserProfile(bean);
	}
}
