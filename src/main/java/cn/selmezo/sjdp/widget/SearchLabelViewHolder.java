/*
 * Holds the single TextView of a search-label item; the adapter stores it as the view's tag for
 * reuse.
 */
package cn.selmezo.sjdp.widget;

import android.widget.TextView;

class SearchLabelViewHolder   {
	final SearchLabelAdapter adapter;

	SearchLabelViewHolder(SearchLabelAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;
}
