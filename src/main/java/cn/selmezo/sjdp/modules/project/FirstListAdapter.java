/*
 * Top-level category list for MoreActivity. It draws each entry of activity.categories, whose
 * entries have the form "name;id", and highlights the row at selectedIndex.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

/**
 * 一级分类列表（"名称;id"），选中的一项高亮
 */
class FirstListAdapter extends BaseAdapter {
	final MoreActivity activity;

	FirstListAdapter(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.categories.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_more_first, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.more_first_item_tv);
		// Only the text before the first ';' is shown, so "Food;12" shows Food, and an entry with
		// no ';' is shown whole.
		nameView.setText(((String) activity.categories.get(position)).split(";")[0]);
		// Both the row and its text are marked selected, so the selector on either one can react.
		convertView.setSelected(position == activity.selectedIndex);
		nameView.setSelected(position == activity.selectedIndex);
		// A new listener is bound every time, so a recycled row carries its current position.
		convertView.setOnClickListener(new FirstItemClickListener(activity, position));
		return convertView;
	}
}
