/*
 * Search history list for ProjectSearchActivity, one word per row, drawn from
 * activity.historyList; tapping a row sends that word back to the activity to search again.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ProjectSearchHistoryBean;

/**
 * 搜索记录，一行一个关键词；点击即按该词再次搜索
 */
class HistoryAdapter extends BaseAdapter {
	final ProjectSearchActivity activity;

	HistoryAdapter(ProjectSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.historyList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_projectsearch_history, null);
		}
		// Every entry must be a ProjectSearchHistoryBean, or this cast throws ClassCastException.
		ProjectSearchHistoryBean history = (ProjectSearchHistoryBean) activity.historyList.get(position);
		TextView wordView = (TextView) convertView.findViewById(R.id.projectsearch_history_item_tv);
		wordView.setText(history.getSearchWords());
		// The listener is rebuilt every time, so a recycled row searches the word it now shows.
		convertView.setOnClickListener(new HistoryItemClickListener(activity, history.getSearchWords()));
		return convertView;
	}
}
