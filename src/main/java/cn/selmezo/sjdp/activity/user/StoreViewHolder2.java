package cn.selmezo.sjdp.activity.user;

import android.widget.TextView;

/**
 * Holds the text views of one store row and is kept as that row's tag.
 */
class StoreViewHolder2 {

	TextView storeName;

	TextView address;

	TextView province;

	TextView county;

	TextView city;
	
	final OtherStoreActivity activity;
	
	StoreViewHolder2(OtherStoreActivity activity){
		this.activity = activity;
	}

}
