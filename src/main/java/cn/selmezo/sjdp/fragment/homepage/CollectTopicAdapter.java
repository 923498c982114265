/*
 * Binds the article fragment's pendingCollects to text-only rows. getView reuses rows through
 * TopicViewHolder and writes the bean's name, content and counts into them. It attaches a click
 * listener that opens the article and a long-click listener that asks to delete it. The
 * constructor derives a width and height from the screen width, the same way as the project
 * adapter.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 布局
 */
class CollectTopicAdapter extends BaseAdapter {
    final CollectArticleFragment owner;

    public CollectTopicAdapter(CollectArticleFragment fragment) {
        this.owner = fragment;

        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        // Example: a 720 px wide screen gives w = 292.5, so itemWidth is 292 and itemHeight is
        // 146.
        float w = dm.widthPixels * widthRatio;

        itemWidth = (int) w;
        itemHeight = (int) (w / 2f);
    }

    private float widthRatio = 0.40625F;

    int itemWidth, itemHeight;

    @Override
    public int getCount() {
        // Reads the owner's list live, so the owner must notify after changing it.
        return owner.pendingCollects.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.pendingCollects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder = null;
        // Only a fresh row is inflated and has its child views looked up. A recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            holder = new TopicViewHolder(this);
            convertView = LayoutInflater.from(owner.getActivity()).inflate(
                    R.layout.item_mycollect_topic, null);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.itemcollege_content_tv);

            holder.timeView = (TextView) convertView
                    .findViewById(R.id.itemcollege_time_tv);

            holder.supportView = (TextView) convertView
                    .findViewById(R.id.supportcount_tv);

            holder.commentView = (TextView) convertView
                    .findViewById(R.id.commentcount_tv);

            convertView.setTag(holder);

        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }

        CollectBean bean = (CollectBean) owner.pendingCollects.get(position);

        holder.contentView.setText(bean.getName());
        // timeView is filled from the bean's content field.
        holder.timeView.setText(bean.getContent());

        holder.supportView.setText(bean.getSupportcount());

        // Count views that are not clickable do not consume taps, so a press on them reaches the
        // row's listeners.
        holder.supportView.setClickable(false);
        holder.commentView.setClickable(false);

        holder.commentView.setText(bean.getCommentcount());

        // New listeners are attached on every bind, so a recycled row acts on the bean it now
        // shows.
        convertView.setOnClickListener(new CollectTopicClickListener(this, bean));

        convertView
                .setOnLongClickListener(new CollectTopicLongClickListener(this,
                        bean));
        return convertView;
    }
}
