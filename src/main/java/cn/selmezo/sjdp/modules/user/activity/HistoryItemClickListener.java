/*
 * Built by HistoryAdapter for one record; the adapter is used only to reach the activity that
 * starts the detail screen.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.ProjectBrowseHistoryBean;

/**
 * Opens the browsed project's detail page with its title and pid as extras.
 */
class HistoryItemClickListener implements View.OnClickListener {
	final HistoryAdapter adapter;
	private final ProjectBrowseHistoryBean record;

	HistoryItemClickListener(HistoryAdapter adapter, ProjectBrowseHistoryBean record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
		// The extras use the plain keys "title" and "pid", so the receiving screen has to read the
		// same spelling.
		intent.putExtra("title", record.getProjectname());
		intent.putExtra("pid", record.getPrjectid());
		adapter.activity.startActivity(intent);
		// Called right after startActivity so these animations replace the default transition.
		adapter.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
