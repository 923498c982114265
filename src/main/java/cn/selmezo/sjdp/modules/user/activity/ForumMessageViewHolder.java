/*
 * Holds the looked-up views of one forum-message row; the delete button is kept only so
 * ForumMessageAdapter can hide it on each bind.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class ForumMessageViewHolder {
	final ForumMessageAdapter adapter;
	public RoundImageView avatarView;
	public TextView nameView;
	public TextView timeView;
	public TextView replyView;
	public TextView originalView;
	public TextView titleView;
	public Button replyButton;
	public Button deleteButton;

	ForumMessageViewHolder(ForumMessageAdapter adapter) {
		this.adapter = adapter;
	}
}
