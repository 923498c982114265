/*
 * Adapter for one level of a PreferenceView's lists of PreferenceBeans. Each row shows a bean's
 * title, gets a new PreferenceItemClickListener and is colored by one of three modes. In
 * multi-select and single-select mode, rows whose code is in PreferenceActivity.selectedLabels get
 * the selected color, and in plain mode only selectedPosition does. The click listener reads and
 * writes the package-private fields here and then calls notifyDataSetChanged so that getView
 * repaints.
 */
package cn.selmezo.sjdp.common.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.user.PreferenceActivity;
import cn.selmezo.sjdp.entity.PreferenceBean;

import java.util.List;

class PreferenceListAdapter extends BaseAdapter {
	final PreferenceView owner;
	/**
	 * Set to -1 in the constructor, meaning no row is chosen yet in plain mode.
	 */
	int selectedPosition;
	/**
	 * The bean this adapter last marked in selectedLabels in single-select mode; getView also
	 * rewrites it while binding rows.
	 */
	PreferenceBean selectedBean;
	/**
	 * multiSelect is checked before singleSelect, so it wins when both are set.
	 */
	boolean multiSelect;
	boolean singleSelect;
	private List contents;
	private int normalColor;
	private int selectedColor;
	/**
	 * The level index inside the PreferenceView, where 0 is the top list.
	 */
	int depth;

	@SuppressLint({"UseSparseArrays"})
	public PreferenceListAdapter(final PreferenceView owner, List contents,
								 int depth, int normalColor, int selectedColor, boolean multiSelect, boolean singleSelect) {
		super();
		this.selectedPosition = -1;
		this.owner = owner;
		this.contents = contents;
		this.depth = depth;
		this.normalColor = normalColor;
		this.selectedColor = selectedColor;
		this.singleSelect = singleSelect;
		this.setMultiSelect(multiSelect);
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	/**
	 * Swaps the list without calling notifyDataSetChanged, so the caller must refresh afterwards.
	 */
	public void setContents(List contents) {
		this.contents = contents;
	}

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	public void setSingleSelect(boolean singleSelect) {
		this.singleSelect = singleSelect;
	}

	public int getCount() {
		return this.contents.size();
	}

	public Object getItem(int position) {
		return this.contents.get(position);
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final PreferenceBean bean = (PreferenceBean) this.contents.get(position);
		PreferenceItemViewHolder holder;
		// A recycled row carries its holder in its tag, so inflation and view lookups happen once
		// per row view.
		if (convertView == null) {
			holder = new PreferenceItemViewHolder(this);
			convertView = LayoutInflater.from(this.owner.getContext()).inflate(
					R.layout.preference_item, (ViewGroup) null);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.preference_item_ll);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.preference_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (PreferenceItemViewHolder) convertView.getTag();
		}

		holder.titleView.setText(bean.getTitle());
		// Top-level rows use the full itemHeight and deeper rows use half of it; for example, 120
		// becomes 60.
		if (this.depth == 0) {
			holder.titleView.getLayoutParams().height = (int) this.owner.itemHeight;
		} else {
			holder.titleView.getLayoutParams().height = (int) (this.owner.itemHeight / 2.0F);
		}

		holder.titleView.setTextColor(Color.BLACK);
		// A new listener on each bind ties the click to this position and bean, because row views
		// are recycled between positions.
		convertView.setOnClickListener(new PreferenceItemClickListener(this, position,
				bean));
		if (this.multiSelect) {
			if (PreferenceActivity.selectedLabels
					.containsKey(bean.getCode())) {
				convertView.setBackgroundColor(this.selectedColor);
			} else {
				convertView.setBackgroundColor(this.normalColor);
			}
		} else if (this.singleSelect) {
			// A bound row whose code is selected is recorded as this adapter's single selection,
			// so the highlight comes back on redraw; binding an unselected row clears
			// selectedBean.
			if (PreferenceActivity.selectedLabels
					.containsKey(bean.getCode())) {
				this.selectedPosition = position;
				this.selectedBean = bean;
				convertView.setBackgroundColor(this.selectedColor);
			} else {
				this.selectedBean = null;
				convertView.setBackgroundColor(this.normalColor);
			}
		} else if (position == this.selectedPosition) {
			// Plain mode highlights only the row at selectedPosition.
			convertView.setBackgroundColor(this.selectedColor);
		} else {
			convertView.setBackgroundColor(this.normalColor);
		}

		return convertView;
	}
}
