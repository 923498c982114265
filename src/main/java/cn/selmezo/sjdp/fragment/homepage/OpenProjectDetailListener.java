/*
 * Opens a project's detail screen from a browse-history row, passing the title and the project id
 * as the "title" and "pid" extras.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;

class OpenProjectDetailListener implements View.OnClickListener {

	final BrowseRecordAdapter adapter;
	private final String title;
	private final String projectId;

	OpenProjectDetailListener(BrowseRecordAdapter paramBrowseRecordAdapter,
			String paramString1, String paramString2) {
		this.adapter = paramBrowseRecordAdapter;
		this.title = paramString1;
		this.projectId = paramString2;
	}

	public void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.fragment.getActivity(),
				ProjectDetailActivity.class);
		localIntent.putExtra("title", this.title);
		localIntent.putExtra("pid", this.projectId);
		// The screen is started on the activity, so the result for request code 1537 goes to the
		// activity's onActivityResult, not to the fragment's.
		this.adapter.fragment.getActivity().startActivityForResult(
				localIntent, 1537);
		this.adapter.fragment.getActivity().overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}
}
