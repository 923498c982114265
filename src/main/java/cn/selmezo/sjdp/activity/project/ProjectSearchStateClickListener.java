/*
 * Click handler that sets the footer loading view to state 2, but only from state 4, set after a
 * failed page, or state 1, set after a successful one.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ProjectSearchStateClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchStateClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.footerLoadingView.getState() == 4 || activity.footerLoadingView.getState() == 1) {
			activity.footerLoadingView.setState(2);
		}
	}
}
