/*
 * Same toggle as the money tab, but for the sort options. A second tap on the selected tab with
 * the list open closes the list; otherwise selectTab(2) shows the options.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 排序标签：筛选列表已显示本标签的选项时收起，否则显示
 */
class SortTabClickListener implements View.OnClickListener {
	final ProjectSortListActivity activity;

	SortTabClickListener(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.isSelected() && activity.searchListView.getVisibility() == View.VISIBLE) {
			activity.hideFilterList();
		} else {
			activity.selectTab(2);
		}
	}
}
