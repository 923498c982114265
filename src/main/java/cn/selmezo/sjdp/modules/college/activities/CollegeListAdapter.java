/*
 * Backs the article list without its own copy: count, item and row all read CollegeActivity.items
 * at call time, so CollegeHandler's changes show after notifyDataSetChanged. Item ids are simply
 * positions.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;

/**
 * Rows of the loaded articles, read through the activity's list.
 */
class CollegeListAdapter extends BaseAdapter {
	final CollegeActivity activity;

	CollegeListAdapter(CollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// Recycled rows are reused as they are and only their texts are reset; a null parent
			// is passed to inflate, hence the lint suppression.
			view = LayoutInflater.from(activity).inflate(R.layout.item_college, null);
		}
		// Each row shows the name, the content, and the support and read counts inside their
		// labels.
		ArticleBean article = (ArticleBean) activity.items.get(position);
		((TextView) view.findViewById(R.id.item_college_title_tv)).setText(article.name);
		((TextView) view.findViewById(R.id.item_college_intro_tv)).setText(article.content);
		((TextView) view.findViewById(R.id.item_college_praise_tv)).setText("支持 (" + article.supportCount + ")");
		((TextView) view.findViewById(R.id.item_college_read_tv)).setText("阅读人次 (" + article.readershipcount + ")");
		return view;
	}
}
