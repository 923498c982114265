/*
 * Opens the project detail screen for the bean captured when the row was bound, passing its name
 * as title and its id as pid, and plays the slide-left transition. The host's context must be an
 * Activity, because it is cast to one.
 */
package cn.selmezo.sjdp.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.ProjectBean;

class ProjectItemClickListener implements View.OnClickListener {
	final ProjectListAdapter adapter;

	private final ProjectBean pb;

	ProjectItemClickListener(ProjectListAdapter adapter, ProjectBean pb) {
		this.adapter = adapter;
		this.pb = pb;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.getContext(),
				ProjectDetailActivity.class);
		intent.putExtra("title", pb.getProjectname());
		intent.putExtra("pid", pb.getProjectid());
		((Activity) adapter.host.getContext()).startActivityForResult(intent,
				1537);
		((Activity) adapter.host.getContext()).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
