/*
 * Binds each browse record to a title and price row and makes the whole row a link to the project
 * page via HistoryItemClickListener. Row views are reused through HistoryViewHolder.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ProjectBrowseHistoryBean;

/**
 * Shows MyHistoryActivity.records (ProjectBrowseHistoryBean rows, newest first); reads the list
 * field on every call, so a reassigned list shows after notifyDataSetInvalidated.
 */
class HistoryAdapter extends BaseAdapter {
	final MyHistoryActivity activity;

	HistoryAdapter(MyHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever records changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder;
		if (convertView == null) {
			holder = new HistoryViewHolder(this);
			// Inflated without a parent, so the root's layout attributes are dropped; lint's
			// warning is suppressed above.
			convertView = LayoutInflater.from(activity).inflate(R.layout.browse_record_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.record_project_title);
			holder.priceView = (TextView) convertView.findViewById(R.id.record_project_price);
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}
		ProjectBrowseHistoryBean record = (ProjectBrowseHistoryBean) activity.records.get(position);
		holder.titleView.setText(record.getProjectname());
		// The amount is shown as the stored text, with no formatting.
		holder.priceView.setText(record.getInvestment_amount());
		// A new listener per bind, so a recycled row opens the record it shows now, not an earlier
		// one.
		convertView.setOnClickListener(new HistoryItemClickListener(this, record));
		return convertView;
	}
}
