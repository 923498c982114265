/*
 * Opens ProjectDetailActivity for one browse record, passing its title and project id as the
 * "title" and "pid" extras, and plays the push-left slide animation.
 */
package cn.selmezo.sjdp.activity;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;

class BrowseRecordItemClickListener implements View.OnClickListener {

    final BrowseRecordAdapter adapter;
    private final String title;
    private final String projectId;

    BrowseRecordItemClickListener(BrowseRecordAdapter adapter,
	    String title, String projectId) {
	this.adapter = adapter;
	this.title = title;
	this.projectId = projectId;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent(this.adapter.activity, ProjectDetailActivity.class);
	intent.putExtra("title", this.title);
	intent.putExtra("pid", this.projectId);
	// The detail screen is started for a result with request code 1537, so that code reaches the
	// home activity's onActivityResult when the screen returns.
	this.adapter.activity.startActivityForResult(intent, 1537);
	this.adapter.activity.overridePendingTransition(R.anim.push_left_in,
		R.anim.push_left_out);
    }
}
