/*
 * Holds the child views of one topic row so that recycled rows skip the findViewById lookups.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

/**
 * 帖子项
 * 
 * @ClassName ViewHolder.java
 */
class ViewHolder {
	/**
	 * Set on creation and never read here.
	 */
	final CreatorBBSAdapter adapter;
	
	public RoundImageView avatarView;
	public TextView titleView;
	public TextView nameView;
	public LinearLayout bodyLayout;
	public TextView issueView;
	public TextView replyCountView;
	public TextView replyView;

	ViewHolder(CreatorBBSAdapter adapter) {
		this.adapter = adapter;
	}
}
