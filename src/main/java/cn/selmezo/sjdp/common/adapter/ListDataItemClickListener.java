/*
 * Starts ProjectDetailActivity for one project, passing its name and id as extras, and plays the
 * push-left transition when the adapter's context is an Activity.
 */
package cn.selmezo.sjdp.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.common.entity.ProjectBean;

/**
 * 打开项目详情（"title" 项目名，"pid" 项目id）
 */
class ListDataItemClickListener implements View.OnClickListener {
	final ListDataAdapter adapter;
	private final ProjectBean project;

	ListDataItemClickListener(ListDataAdapter adapter, ProjectBean project) {
		this.adapter = adapter;
		this.project = project;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ProjectDetailActivity.class);
		intent.putExtra("title", project.getProjectname());
		intent.putExtra("pid", project.getProjectid());
		adapter.context.startActivity(intent);
		// overridePendingTransition applies to the startActivity just made, so it must come after
		// it; other contexts get the default transition.
		if (adapter.context instanceof Activity) {
			((Activity) adapter.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
