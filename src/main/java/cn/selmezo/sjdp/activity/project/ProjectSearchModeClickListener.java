/*
 * Click handler that opens the activity's popup with the cached people list, anchored at the
 * clicked view.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.base.AssetDataCache;

class ProjectSearchModeClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchModeClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(AssetDataCache.getInstance().getPeople(),v);
	}
}
