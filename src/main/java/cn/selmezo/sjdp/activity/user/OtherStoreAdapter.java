/*
 * List adapter that shows the other-store activity's pendingItems, one store row per entry, with
 * the count and the items read from that list on every call rather than from a copy.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyStoreBean;

public class OtherStoreAdapter extends BaseAdapter{
	/**
	 * Shared across getView calls, so it only ever holds the holder of the row currently being
	 * bound, not per-row state.
	 */
	OtherStoreViewHolder holder = null;

	final OtherStoreActivity activity;

	public OtherStoreAdapter(OtherStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pendingItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		return activity.pendingItems.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its five text views are looked up once, and the holder is
		// stored as the tag so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.store_info_item, null);
			holder = new OtherStoreViewHolder(activity);
			holder.storeName = (TextView) convertView
					.findViewById(R.id.tv_store_name);
			holder.address = (TextView) convertView
					.findViewById(R.id.tv_store_address);
			holder.province = (TextView) convertView
					.findViewById(R.id.tv_store_province);
			holder.county = (TextView) convertView
					.findViewById(R.id.tv_store_county);
			holder.city = (TextView) convertView.findViewById(R.id.tv_store_city);
			convertView.setTag(holder);
		} else {
			holder = (OtherStoreViewHolder) convertView.getTag();
		}
		// Each entry is cast to MyStoreBean, so pendingItems must hold only those; every field is
		// rebound because a recycled row still shows the previous store.
		MyStoreBean item = (MyStoreBean) activity.pendingItems.get(position);
		holder.storeName.setText(item.getProjectname());
		holder.address.setText(item.getAddress());
		holder.province.setText(item.getProvince());
		holder.county.setText(item.getCounty());
		holder.city.setText(item.getCity());
		return convertView;
	}
}
