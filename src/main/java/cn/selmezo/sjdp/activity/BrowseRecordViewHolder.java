/*
 * Holds the price and title views of one browse-record row, so a recycled row can be rebound
 * without looking them up again.
 */
package cn.selmezo.sjdp.activity;

import android.widget.TextView;

class BrowseRecordViewHolder {
    final BrowseRecordAdapter adapter;
    public TextView priceView;
    public TextView titleView;

    BrowseRecordViewHolder(BrowseRecordAdapter adapter) {
	this.adapter = adapter;
    }
}
