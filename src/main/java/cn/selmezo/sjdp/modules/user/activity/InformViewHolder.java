/*
 * Caches the three text views of one notification row, kept as the row's tag by InformAdapter.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.widget.TextView;

class InformViewHolder {
	final InformAdapter adapter;
	public TextView titleView;
	public TextView contentView;
	public TextView timeView;

	InformViewHolder(InformAdapter adapter) {
		this.adapter = adapter;
	}
}
