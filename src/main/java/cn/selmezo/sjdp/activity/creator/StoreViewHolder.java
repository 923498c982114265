/*
 * Caches the five text views of one store row; MineStoreAdapter keeps it in the row's tag for
 * reuse.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

class StoreViewHolder {

	final MineStoreActivity activity;
	TextView nameView;
	TextView addressView;
	TextView provinceView;
	TextView cityView;
	TextView countyView;
	
	StoreViewHolder(MineStoreActivity activity) {
		this.activity = activity;
	}

}
