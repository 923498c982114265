package cn.selmezo.sjdp.activity.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.PreferenceBean;

/**
 * Adapter for the settings popup list: it shows each PreferenceBean in the activity's items list
 * as a plain TextView with the bean's title, and gives every row a PreferenceItemClickListener
 * bound to that bean.
 */
class PreferenceTitleAdapter extends BaseAdapter {

	final PreferenceSettingActivity activity;

	PreferenceTitleAdapter(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return activity.items.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreferenceTitleViewHolder holder = null;
		// Rows are built in code, not inflated, and the holder is kept as the view's tag so a
		// recycled row reuses its TextView.
		if (convertView == null) {
			holder = new PreferenceTitleViewHolder(this);

			TextView cView = new TextView(activity);
			holder.titleView = cView;

			cView.setTag(holder);
			convertView = cView;
		} else {
			holder = (PreferenceTitleViewHolder) convertView.getTag();
		}
		PreferenceBean bean = (PreferenceBean) activity.items.get(position);
		holder.titleView.setText(bean.getTitle());
		// Padding is 5dp converted to pixels on each bind, and the click listener is replaced
		// every time because a recycled row must act on its new bean.
		int paddingVal = DisplayUtil.dpToPx(activity, 5.0F);
		holder.titleView.setPadding(paddingVal, paddingVal, paddingVal,
				paddingVal);
		holder.titleView.setTextSize(16.0F);
		holder.titleView.setOnClickListener(new PreferenceItemClickListener(
				this, bean));
		return convertView;
	}

}
