/*
 * Holds the views of one message-comment row so a recycled row can be rebound without repeated
 * findViewById calls; the fields are public and are set by the code that inflates the row.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.Button;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class MessageCommentViewHolder {
	
	final MyMessageAdapter fragment;
	
	public TextView statusView;
	
	public RoundImageView avatarView;
	
	public TextView titleView;
	
	public TextView subtitleView;
	
	public TextView contentView;
	
	public Button replyButton;

	public Button deleteButton;
	
	public TextView timeView;
	
	public TextView countView;
	
	MessageCommentViewHolder(MyMessageAdapter fragment) {
		this.fragment = fragment;
	}
	
}
