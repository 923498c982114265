/*
 * Row holder for SearchLabelAdapter that keeps the label TextView created for a new row.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.TextView;

class LabelViewHolder {

	// 标签控件
	TextView label;
	
	final SearchLabelAdapter parent;

	LabelViewHolder(SearchLabelAdapter parent) {
		this.parent = parent;
	}
}
