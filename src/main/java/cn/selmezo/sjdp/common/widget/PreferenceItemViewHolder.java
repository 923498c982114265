/*
 * Caches the row layout and title view of one inflated preference_item, so a recycled row skips
 * the view lookups.
 */
package cn.selmezo.sjdp.common.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

class PreferenceItemViewHolder {
	LinearLayout layout;
	TextView titleView;
	final PreferenceListAdapter owner;

	PreferenceItemViewHolder(PreferenceListAdapter owner) {
		this.owner = owner;
	}
}
