/*
 * Made once per inflated row in HistoryAdapter.getView and kept as that row's tag.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.widget.TextView;

/**
 * Caches the title and price views of a recycled history row.
 */
class HistoryViewHolder {
	final HistoryAdapter adapter;
	public TextView titleView;
	public TextView priceView;

	HistoryViewHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
