/*
 * Adapter for the search popup's label list that builds each row as a plain TextView showing the
 * name from popupItems. Rows are reused through the holder kept in the tag. Every bind resets the
 * text, padding and size, and attaches a new click listener that holds the row's position.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.SearchLabelBean;

class SearchLabelAdapter extends BaseAdapter {

	@Override
	public int getCount() {
		return activity.popupItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.popupItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder;
		if (convertView == null) {
			holder = new LabelViewHolder(this);
			convertView = new TextView(activity);
			holder.label = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		// 标签名称
		holder.label.setText(((SearchLabelBean) activity.popupItems.get(position)).getName());
		// 设置间距
		int padding = DisplayUtil.dpToPx(activity, 5.0f);
		holder.label.setPadding(padding, padding, padding, padding);
		holder.label.setTextSize(16);

		holder.label.setOnClickListener(new SearchLabelClickListener(this, position, holder));
		return convertView;
	}

	final ProjectSearchListActivity activity;

	SearchLabelAdapter(ProjectSearchListActivity activity) {
		this.activity = activity;
	}
}
