/*
 * Caches the views of one collected-project list row, together with a reference back to its
 * adapter. The view fields start null, and whoever builds the holder must assign them before use.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.CacheImageView;

/**
 * Holds a row's views so a recycled row needs no fresh lookups.
 */
class CollectProjectViewHolder {
	public RelativeLayout itemLayout;
	public CacheImageView headImage;
	public ImageView	   iconImage;
	public TextView titleText;
	public TextView nameText;
	public TextView countText;
	public TextView timeText;
	final CollectProjectAdapter adapter;

	CollectProjectViewHolder(CollectProjectAdapter adapter) {
		this.adapter = adapter;
	}

}
