/*
 * Plain field holder: the five text views are assigned outside this class, and the activity
 * reference is fixed when the holder is built.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.TextView;

/**
 * Holds the text views of one store row and is kept as that row's tag.
 */
class OtherStoreViewHolder {

	TextView storeName;

	TextView address;

	TextView province;

	TextView county;

	TextView city;
	
	final OtherStoreActivity activity;
	
	OtherStoreViewHolder(OtherStoreActivity activity){
		this.activity = activity;
	}

}
