/*
 * Per-row view cache for CommentsAdapter, kept as the row's tag so recycled rows skip
 * findViewById.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;
import android.widget.TextView;

class CommentViewHolder {
	
	CommentViewHolder(CommentsAdapter adapter) {
		this.adapter = adapter;
	}

	final CommentsAdapter adapter;
	public View lineView;
	public TextView contentView;
	public TextView nameView;
}
