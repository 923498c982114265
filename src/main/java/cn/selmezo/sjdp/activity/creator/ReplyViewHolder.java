/*
 * Caches a reply row's divider, name and content views, which are found once at inflation and kept
 * in the row's tag.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;
import android.widget.TextView;

/**
 * 回复视图
 * 
 */
class ReplyViewHolder {
	public TextView contentView;
	public TextView nameView;
	public View lineView;
	final ReplyListAdapter adapter;

	ReplyViewHolder(ReplyListAdapter adapter) {
		this.adapter = adapter;
	}
}
