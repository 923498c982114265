/*
 * Click handler that closes the activity's popup through hidePopup.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

class ProjectSearchActionClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchActionClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hidePopup();
	}
}
