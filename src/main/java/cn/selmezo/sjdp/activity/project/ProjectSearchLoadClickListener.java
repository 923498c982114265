/*
 * Click handler that moves loadingView from state 4, which is set after a failed first search, to
 * state 2; in any other state the click is ignored.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ProjectSearchLoadClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchLoadClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadingView.getState() == 4) {
			activity.loadingView.setState(2);
		}
	}
}
