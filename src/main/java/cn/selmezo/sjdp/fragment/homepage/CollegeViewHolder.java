/*
 * Holds the views of one inflated college row, so the comment list adapter can reuse them without
 * looking them up again.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class CollegeViewHolder {
    final CommentListAdapter owner;
    RoundImageView icon;
    RelativeLayout showAll;
    TextView content;
    TextView time;
    TextView title;

    CollegeViewHolder(CommentListAdapter owner) {
        this.owner = owner;
    }
}
