/*
 * Fills MoreActivity's second-level grid straight from activity.dataList, so after ResultHandler
 * replaces that list, notifyDataSetChanged is all the grid needs. Each cell shows its item's image
 * and name and gets a fresh SecondItemClickListener for the item at its position.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.modules.project.entity.MoreSecondBean;

/**
 * 所选一级分类下的二级分类（dataList 中的 MoreSecondBean），点击打开该分类的项目列表
 */
class SecondGridAdapter extends BaseAdapter {
	final MoreActivity activity;

	SecondGridAdapter(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are inflated only when the grid has none to reuse. A reused cell is fully rebound
		// below: image, text and click target alike.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_more_second, null);
		}
		MoreSecondBean item = (MoreSecondBean) activity.dataList.get(position);
		CacheImageView imageView = (CacheImageView) convertView.findViewById(R.id.more_second_item_iv);
		TextView nameView = (TextView) convertView.findViewById(R.id.more_second_item_tv);
		imageView.loadImage(item.getImageUrl());
		nameView.setText(item.getSecondName());
		convertView.setOnClickListener(new SecondItemClickListener(activity, item));
		return convertView;
	}
}
