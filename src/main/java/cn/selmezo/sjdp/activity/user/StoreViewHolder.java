/*
 * Caches the five text views of one store row so StoreListAdapter can rebind a recycled row
 * without calling findViewById again.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.TextView;

class StoreViewHolder {
    final MyStoreActivity activity;
    TextView nameView;
    TextView addressView;
    TextView provinceView;
    TextView countyView;
    TextView cityView;

    StoreViewHolder(MyStoreActivity activity) {
        this.activity = activity;
    }
}
