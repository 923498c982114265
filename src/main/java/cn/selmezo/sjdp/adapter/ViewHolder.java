package cn.selmezo.sjdp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's image and text views so recycled rows skip findViewById.
 */
class ViewHolder {
    ImageView image;
    TextView text;
    final NoDataAdapter adapter;

    ViewHolder(NoDataAdapter noDataAdapter) {
        adapter = noDataAdapter;
    }
}
