package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

class BbsViewHolder2 {
	public TextView contentView;
	public TextView timeView;
	public TextView titleView;
	public TextView countView;
	
	BbsViewHolder2(CreatorPostAdapter adapter) {
		this.adapter = adapter;
	}

	final CreatorPostAdapter adapter;
}
