package cn.selmezo.sjdp.adapter;

import android.widget.ImageView;

/**
 * Caches a row's image view so recycled rows skip findViewById.
 */
class ViewHolder {
    ImageView image;
    final NoDataAdapter adapter;

    ViewHolder(NoDataAdapter noDataAdapter) {
        adapter = noDataAdapter;
    }
}
