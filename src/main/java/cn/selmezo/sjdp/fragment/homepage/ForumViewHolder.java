/*
 * Caches the views of one forum row. ForumAdapter stores it in the row's tag, and
 * ForumExpandClickListener writes to its content and showAll views.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.common.widget.RoundImageView;

class ForumViewHolder {
    final ForumAdapter owner;
    RoundImageView icon;
    RelativeLayout showAll;
    TextView content;
    TextView time;
    TextView title;

    ForumViewHolder(ForumAdapter owner) {
        this.owner = owner;
    }
}
