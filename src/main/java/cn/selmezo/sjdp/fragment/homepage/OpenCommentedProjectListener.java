/*
 * Opens the project detail screen for a row of the user's project comment list, passing the
 * project name as the title extra and its id as pid.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.MyProjectCommentBean;

class OpenCommentedProjectListener implements View.OnClickListener {
	
	final ProjectCommentAdapter adapter;
	
	private final MyProjectCommentBean comment;
	
	OpenCommentedProjectListener(ProjectCommentAdapter adapter, MyProjectCommentBean comment) {
		this.adapter = adapter;
		this.comment = comment;
	}
	
	@SuppressLint({ "NewApi", "CommitTransaction" })
	@Override
	public void onClick(View v) {
		// The fragment must still be attached: getActivity() is called three times, and each call
		// needs a non-null activity.
		Intent intent = new Intent(adapter.fragment.getActivity(), ProjectDetailActivity.class);
		intent.putExtra("title", comment.getProjectname());
		intent.putExtra("pid", comment.getProjectid());
		adapter.fragment.getActivity().startActivity(intent);
		// Called right after startActivity, so the push-left animations replace the default
		// transition for this launch.
		adapter.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
