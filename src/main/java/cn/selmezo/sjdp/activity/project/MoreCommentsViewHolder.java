/*
 * Its public fields are set once in MoreCommentsAdapter.getView when a row is inflated and read
 * again on every later bind of that row.
 */
package cn.selmezo.sjdp.activity.project;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

/**
 * Views of one inflated row, stored in its tag so recycled rows skip the lookups.
 */
class MoreCommentsViewHolder {
    /**
     * Creating adapter; assigned once.
     */
    final MoreCommentsAdapter adapter;
    public RoundImageView avatar;
    public TextView nameView;
    public TextView contentView;
    public LinearLayout repliesLayout;
    public TextView praiseView;

    MoreCommentsViewHolder(MoreCommentsAdapter moreCommentsAdapter) {
        this.adapter = moreCommentsAdapter;
    }
}
