/*
 * Caches a favourite row's title, reply-count and content views, so recycled rows are filled
 * without new lookups.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.TextView;

class CollectViewHolder {
    final CollectListAdapter adapter;
    public TextView titleView;
    public TextView commentView;
    public TextView contentView;

    CollectViewHolder(CollectListAdapter paramCollectListAdapter) {
        this.adapter = paramCollectListAdapter;
    }
}
