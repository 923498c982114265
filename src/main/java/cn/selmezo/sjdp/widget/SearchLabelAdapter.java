/*
 * Adapts host.cachedList into plain TextView labels built in code, each showing a
 * SearchLabelBean's name. A tap on a label opens the search list for that label through
 * SearchLabelClickListener2.
 */
package cn.selmezo.sjdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DisplayUtil;
import cn.selmezo.sjdp.entity.SearchLabelBean;

public class SearchLabelAdapter extends BaseAdapter{
	final HomePageView host;
	
	public SearchLabelAdapter(HomePageView host) {
		super();
		this.host = host;
	}

	@Override
	public int getCount() {
		return host.cachedList.size();
	}

	@Override
	public Object getItem(int position) {
		return host.cachedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchLabelViewHolder holder;
		if (convertView == null) {
			// The new TextView is both the row and the holder's label, and the holder rides on it
			// as its tag.
			holder = new SearchLabelViewHolder(this);
			TextView tv=new TextView(host.getContext());
			holder.label = tv;
			tv.setTag(holder);
			convertView=tv;
		} else {
			holder=(SearchLabelViewHolder)convertView.getTag();
		}
		holder.label.setText(((SearchLabelBean) host.cachedList.get(position)).getName());
		holder.label.setTextColor(host.getContext().getResources().getColorStateList(R.color.gray_font_main));
		// Converts 5 dp to pixels so the padding matches the screen density.
		int padding = DisplayUtil.dpToPx(host.getContext(), 5);
		holder.label.setPadding(padding,padding,padding,padding);
		holder.label.setTextSize(16);
		// Rebuilt with the current position so a recycled label opens its new item.
		holder.label.setOnClickListener(new SearchLabelClickListener2(this,holder,position));
		return convertView;
	}
}
