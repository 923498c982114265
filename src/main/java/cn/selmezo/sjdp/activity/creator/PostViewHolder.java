/*
 * Plain holder for four text views of a CreatorPostAdapter row, with a fixed reference back to
 * that adapter.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

class PostViewHolder {
	public TextView contentView;
	public TextView timeView;
	public TextView titleView;
	public TextView countView;
	
	PostViewHolder(CreatorPostAdapter adapter) {
		this.adapter = adapter;
	}

	final CreatorPostAdapter adapter;
}
