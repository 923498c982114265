/*
 * Builds history rows in code as plain TextViews instead of from a layout, and gives each row its
 * own click listener.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.entity.ArticleSearchHistoryBean;

/**
 * The search history, read through the activity because refreshHistory replaces the list; a
 * tap on a row searches its words again.
 */
class HistoryAdapter extends BaseAdapter {
	final ArticleSearchActivity activity;

	HistoryAdapter(ArticleSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.history.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text;
		// A new view gets its size, gravity and padding once; a recycled view keeps them, and only
		// its text and listener change.
		if (convertView == null) {
			text = new TextView(activity);
			text.setTextSize(16);
			text.setGravity(Gravity.CENTER_VERTICAL);
			// The padding is 20 pixels on every side.
			text.setPadding(20, 20, 20, 20);
		} else {
			text = (TextView) convertView;
		}
		ArticleSearchHistoryBean bean = (ArticleSearchHistoryBean) activity.history.get(position);
		text.setText(bean.getSearchWords());
		// The listener is replaced on every bind, so a recycled row searches the words of its new
		// position.
		text.setOnClickListener(new HistoryItemClickListener(activity, bean.getSearchWords()));
		return text;
	}
}
