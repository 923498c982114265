/*
 * Binds the fragment's collected-project list to list rows and sizes each row's image area from
 * the screen width. The constructor computes one width and height. getView reuses rows through a
 * view holder, fills them from the CollectBean at that position and attaches new open and delete
 * listeners. It reads the owner's collectList directly on every call, so the owner must call
 * notifyDataSetChanged after changing that list.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.entity.CollectBean;

/**
 * 布局
 */
class CollectProjectAdapter extends BaseAdapter {
    /**
     * Fragment whose collectList and emptyImage this adapter reads. It must already be attached
     * when the adapter is built, because the constructor calls getActivity.
     */
    final CollectProjectFragment owner;

    public CollectProjectAdapter(CollectProjectFragment fragment) {
        this.owner = fragment;

        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        // Example: a 1080 px wide screen gives w = 438.75, so itemWidth is 438 and itemHeight is
        // (int) 219.375 = 219. The height is half the width before truncation.
        float w = dm.widthPixels * ratio;

        itemWidth = (int) w;
        itemHeight = (int) (w / 2f);
    }

    private float ratio = 0.40625F;
    private int itemWidth;
    private int itemHeight;

    @Override
    public int getCount() {
        // Each count query also shows the owner's emptyImage when the list is empty and hides it
        // otherwise. Its visibility therefore follows the list whenever the list view asks for the
        // count.
        if (owner.collectList.size() == 0) {
            owner.emptyImage.setVisibility(View.VISIBLE);
        } else {
            owner.emptyImage.setVisibility(View.GONE);
        }
        return owner.collectList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.collectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "CommitTransaction"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CollectProjectViewHolder holder = null;
        // A row is inflated only when no recycled view is offered. Its child views are looked up
        // once and kept in the holder, which is stored as the view's tag.
        if (convertView == null) {
            holder = new CollectProjectViewHolder(this);
            convertView = LayoutInflater.from(owner.getActivity()).inflate(
                    R.layout.project_item, null);
            holder.headImage = (CacheImageView) convertView
                    .findViewById(R.id.project_item_top_image_iv);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.project_item_top_image_rl);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.project_item_top_title_tv);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.project_item_top_cata_tv);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.project_item_top_money_tv);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.project_item_top_product_tv);
            holder.iconImage = (ImageView) convertView
                    .findViewById(R.id.project_item_v_iv);
            convertView.setTag(holder);
        } else {
            holder = (CollectProjectViewHolder) convertView.getTag();
        }

        // The list is raw, so the element is cast. Any entry that is not a CollectBean would throw
        // ClassCastException here.
        CollectBean project = (CollectBean) owner.collectList.get(position);

        holder.headImage.loadImage(project.getProjectimage());
        // Width and height are applied on every bind, not only on inflate, so recycled rows also
        // get the computed size. This needs the views to already have layout params.
        holder.headImage.getLayoutParams().width = itemWidth;
        holder.headImage.getLayoutParams().height = itemHeight;

        holder.itemLayout.getLayoutParams().width = itemWidth;
        holder.itemLayout.getLayoutParams().height = itemHeight;

        holder.nameText.setText(project.getProjectname());
        holder.titleText.setText(project.getProject_category());
        holder.countText.setText(project.getInvestment_amount());
        holder.timeText.setText(project.getProducts());
        // The marker icon is hidden for every project row.
        holder.iconImage.setVisibility(View.GONE);

        // Listeners are replaced on each bind, so a recycled row acts on the project it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new CollectOpenListener(this, project));

        convertView
                .setOnLongClickListener(new CollectDeleteListener(this, project));

        return convertView;
    }
}
