/*
 * Shows MyStoreActivity's pendingItems as store address rows, reusing each row view through a
 * StoreViewHolder kept in the view's tag. Every bind attaches new click and long-click listeners
 * that carry that row's MyStoreBean. That way, editing or deleting targets the item the row
 * currently shows, even after the row is recycled.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyStoreBean;

public class StoreListAdapter extends BaseAdapter {
    final MyStoreActivity activity;

    public StoreListAdapter(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pendingItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.pendingItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    /**
     * Holds the holder from the most recent getView call; each call overwrites it before using it.
     */
    StoreViewHolder holder = null;

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no view to recycle, and its five text views are
        // looked up once and cached in the holder.
        if (convertView == null) {

            convertView = View.inflate(activity.getApplicationContext(), R.layout.store_info_item, null);
            holder = new StoreViewHolder(activity);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_store_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.tv_store_address);
            holder.provinceView = (TextView) convertView.findViewById(R.id.tv_store_province);
            holder.countyView = (TextView) convertView.findViewById(R.id.tv_store_county);
            holder.cityView = (TextView) convertView.findViewById(R.id.tv_store_city);
            convertView.setTag(holder);

        } else {
            holder = (StoreViewHolder) convertView.getTag();
        }
        // The cast requires every entry in pendingItems to be a MyStoreBean.
        MyStoreBean item = (MyStoreBean) activity.pendingItems.get(position);

        holder.nameView.setText(item.getProjectname());
        holder.addressView.setText(item.getAddress());
        holder.provinceView.setText(item.getProvince());
        holder.countyView.setText(item.getCounty());
        holder.cityView.setText(item.getCity());
        //选中选项的点击监听器
        convertView.setOnClickListener(new StoreSelectClickListener(this, item));
        //长按监听
        convertView.setOnLongClickListener(new StoreLongClickListener(this, item));
        return convertView;
    }
}
