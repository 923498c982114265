/*
 * Holds the six views of one item_bbs row, found once at inflation and kept as the row's tag, so
 * OtherJoinAdapter skips findViewById on recycled rows.
 */
package cn.selmezo.sjdp.activity.creator;

import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class OtherJoinViewHolder {
    public RoundImageView avatarView;
    public TextView titleView;
    public TextView nameView;
    public TextView issueView;
    public TextView replyNumView;
    public TextView replyView;

    final OtherJoinAdapter adapter;

    OtherJoinViewHolder(OtherJoinAdapter adapter) {
        this.adapter = adapter;
    }
}
