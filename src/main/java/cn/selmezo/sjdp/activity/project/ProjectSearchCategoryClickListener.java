/*
 * Click handler that opens the activity's popup with the cached category list, using the clicked
 * view as the anchor.
 */
package cn.selmezo.sjdp.activity.project;

import android.view.View;

import cn.selmezo.sjdp.base.AssetDataCache;

class ProjectSearchCategoryClickListener implements View.OnClickListener {
	final ProjectSearchListActivity activity;

	ProjectSearchCategoryClickListener(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPopup(AssetDataCache.getInstance().getCategories(),v);
	}
}
