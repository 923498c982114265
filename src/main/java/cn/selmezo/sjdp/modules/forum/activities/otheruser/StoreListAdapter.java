/*
 * Adapter that reads StoreListFragment.items directly, so it shows the list as the handler last
 * left it. Each row binds the name, address, province, city and county of one MyStoreBean.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.MyStoreBean;

/**
 * Rows of the user's store addresses.
 */
class StoreListAdapter extends BaseAdapter {
	final StoreListFragment fragment;

	StoreListAdapter(StoreListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids; the rows have no stable id.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Inflates store_info_item only when no recycled row is offered; all five fields are set
		// on every bind, so a reused row keeps no stale text.
		if (view == null) {
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.store_info_item, null);
		}
		// The cast holds because the loader parses the list as MyStoreBean.
		MyStoreBean bean = (MyStoreBean) fragment.items.get(position);
		((TextView) view.findViewById(R.id.tv_store_name)).setText(bean.getProjectname());
		((TextView) view.findViewById(R.id.tv_store_address)).setText(bean.getAddress());
		((TextView) view.findViewById(R.id.tv_store_province)).setText(bean.getProvince());
		((TextView) view.findViewById(R.id.tv_store_city)).setText(bean.getCity());
		((TextView) view.findViewById(R.id.tv_store_county)).setText(bean.getCounty());
		return view;
	}
}
