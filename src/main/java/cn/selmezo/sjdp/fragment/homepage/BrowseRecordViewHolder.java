/*
 * Holds a browse-history row's title and price views, so the adapter can fill recycled rows
 * without looking the views up again.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.TextView;

class BrowseRecordViewHolder {
    final BrowseRecordAdapter adapter;
    public TextView titleView;
    public TextView priceView;

    BrowseRecordViewHolder(BrowseRecordAdapter paramBrowseRecordAdapter) {
        this.adapter = paramBrowseRecordAdapter;
    }
}
