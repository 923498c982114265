/*
 * Feeds MineStoreActivity's loadedItems into a list, one store_info_item row per store showing its
 * project name, address, province, county and city. Rows are recycled: a row is inflated only when
 * no convertView is passed in, and its StoreViewHolder is kept in the view tag so later reuse
 * skips the lookups.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyStoreBean;

public class MineStoreAdapter extends BaseAdapter {

	final MineStoreActivity activity;

	public MineStoreAdapter(MineStoreActivity mySotreActivity2) {
		this.activity = mySotreActivity2;
	}

	/**
	 * This is a shared field rather than a local, but getView reassigns it on every call before
	 * reading it, so nothing carries over between rows.
	 */
	StoreViewHolder holder = null;

	@Override
	public int getCount() {
		return activity.loadedItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.loadedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever loadedItems is reloaded or
		// reordered.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if ((convertView == null)) {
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

		MyStoreBean storeBean = (MyStoreBean) activity.loadedItems.get(position);
		holder.nameView.setText(storeBean.getProjectname());
		holder.addressView.setText(storeBean.getAddress());
		holder.provinceView.setText(storeBean.getProvince());
		holder.countyView.setText(storeBean.getCounty());
		holder.cityView.setText(storeBean.getCity());
		return convertView;
	}
}
