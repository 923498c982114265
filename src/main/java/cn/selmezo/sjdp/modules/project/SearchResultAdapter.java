/*
 * Backs the one drop-down list shared by the money, area and sort tabs. showOptions points options
 * at the chosen tab's list and refreshes. Each row gets an OptionClickListener that carries the
 * tab and position. The highlighted row comes from the activity's stored index for that tab.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选列表：显示所选标签（0 投资金额，1 地区，2 排序）的选项（"名称;值"），当前选中的一项高亮
 */
class SearchResultAdapter extends BaseAdapter {
	final ProjectSortListActivity activity;
	int tab = 0;
	/**
	 * Assignment makes this field refer to the activity's own list, so the rows follow that list's
	 * current contents.
	 */
	List options = new ArrayList();

	SearchResultAdapter(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	void showOptions(int idx) {
		tab = idx;
		switch (idx) {
		case 0:
			options = activity.moneyOptions;
			break;
		case 1:
			options = activity.areaOptions;
			break;
		case 2:
			options = activity.sortOptions;
			break;
		default:
			// An unknown tab shows an empty list. selectedIndex then returns -1, so no row is
			// highlighted.
			options = new ArrayList();
			break;
		}
		notifyDataSetChanged();
	}

	int selectedIndex() {
		switch (tab) {
		case 0:
			return activity.moneyIndex;
		case 1:
			return activity.areaIndex;
		case 2:
			return activity.sortIndex;
		}
		return -1;
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_sortlist_option, null);
		}
		TextView nameView = (TextView) convertView.findViewById(R.id.sortlist_option_item_tv);
		nameView.setText(((String) options.get(position)).split(";")[0]);
		// Selection is set on every bind because a recycled row may still carry the highlight of
		// an earlier position.
		nameView.setSelected(position == selectedIndex());
		convertView.setOnClickListener(new OptionClickListener(activity, tab, position));
		return convertView;
	}
}
