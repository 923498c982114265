/*
 * Holds the title TextView of one popup row and is stored as that row's tag.
 */
package cn.selmezo.sjdp.activity.user;

import android.widget.TextView;

class PreferenceTitleViewHolder {

	TextView titleView;

	final PreferenceTitleAdapter adapter;

	PreferenceTitleViewHolder(PreferenceTitleAdapter preferenceTitleAdapter) {
		this.adapter = preferenceTitleAdapter;
	}

}
