/*
 * Caches the head image and text views of one forum list row, following the usual view-holder
 * pattern for recycled rows.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class BbsViewHolder {
	final IssueBbsAdapter adapter;

	BbsViewHolder(IssueBbsAdapter adapter) {
		this.adapter = adapter;
	}

	public RoundImageView headImage;
	public TextView titleView;
	public TextView nameView;
	public TextView issueView;
	public TextView replyCountView;
	public TextView replyView;
}
