/*
 * Holds the four text views of one article row. It is stored as the row's tag, so getView looks
 * the views up only once.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.widget.TextView;

/**
 * 布局
 */
class TopicViewHolder {
    final CollectTopicAdapter adapter;
    public TextView contentView;
    public TextView timeView;
    public TextView supportView;
    public TextView commentView;

    TopicViewHolder(CollectTopicAdapter adapter) {
        this.adapter = adapter;
    }
}
