/*
 * Holds the three text views of a topic row, so a recycled row can be filled without findViewById.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.widget.TextView;

class TopicViewHolder {
	final TopicAdapter adapter;
	public TextView titleView;
	public TextView contentView;
	public TextView countView;

	TopicViewHolder(TopicAdapter adapter) {
		this.adapter = adapter;
	}
}
