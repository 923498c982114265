/*
 * Holds the views of one comment row, so CommentListAdapter can rebind a recycled row without
 * looking the views up again. The adapter fills these fields once, right after inflating the row.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

/**
 * 评论项ViewHolder
 */
class CommentViewHolder {
    public RoundImageView headIcon;
    public TextView nameView;
    public TextView projectView;
    public TextView contentView;
    public LinearLayout repliesLayout;
    public TextView countView;
    final CommentListAdapter adapter;

    CommentViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
