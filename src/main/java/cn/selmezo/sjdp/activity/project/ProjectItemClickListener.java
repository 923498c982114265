/*
 * Project row click handler for ProjectSearchAdapter. It opens ProjectDetailActivity with the
 * project name as title and the project id as pid under request code 1537, and then applies the
 * slide-left animation to that transition.
 */
package cn.selmezo.sjdp.activity.project;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.ProjectBean;

/**
 * 项目点击事件监听
 */
class ProjectItemClickListener implements View.OnClickListener {

	final ProjectSearchAdapter adapter;
	private final ProjectBean project;

	ProjectItemClickListener(ProjectSearchAdapter adapter, ProjectBean project) {
		this.adapter = adapter;
		this.project = project;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ProjectDetailActivity.class);
		intent.putExtra("title", project.getProjectname());
		intent.putExtra("pid", project.getProjectid());
		adapter.activity.startActivityForResult(intent, 1537);
		adapter.activity.overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
