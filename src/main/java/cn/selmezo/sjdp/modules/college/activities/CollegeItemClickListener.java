/*
 * Item click handler for the article list; it passes the tapped ArticleBean to
 * ArticleContentActivity as the "artbean" extra.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ArticleBean;

/**
 * Opens the tapped article; taps on the loading row have no article and do nothing.
 */
class CollegeItemClickListener implements AdapterView.OnItemClickListener {
	final CollegeActivity activity;

	CollegeItemClickListener(CollegeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition reads from whichever adapter is currently set, so one listener serves
		// both the loading and list adapters.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ArticleBean) {
			Intent intent = new Intent(activity, ArticleContentActivity.class);
			intent.putExtra("artbean", (ArticleBean) item);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
