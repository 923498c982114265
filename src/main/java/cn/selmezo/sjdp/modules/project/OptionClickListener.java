/*
 * SearchResultAdapter binds one of these to each row, with tab 0, 1 or 2 and the row's position in
 * that tab's list. The position becomes the highlighted index, the value after ';' becomes the
 * request parameter, and the label becomes the tab text.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

/**
 * 选中一个筛选项：记下它的值（"不限"即值0时不按该项筛选），更新标签文字，收起筛选列表并刷新
 */
class OptionClickListener implements View.OnClickListener {
	final ProjectSortListActivity activity;
	final int tab;
	final int position;

	OptionClickListener(ProjectSortListActivity activity, int tab, int position) {
		this.activity = activity;
		this.tab = tab;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (tab) {
		case 0: {
			String[] option = ((String) activity.moneyOptions.get(position)).split(";");
			activity.moneyIndex = position;
			// An option "All;0" gives itemTypeId "" and tab text "All". The sort tab in case 2
			// keeps its value even when that value is "0".
			activity.itemTypeId = "0".equals(option[1]) ? "" : option[1];
			activity.moneyText.setText(option[0]);
			break;
		}
		case 1: {
			String[] option = ((String) activity.areaOptions.get(position)).split(";");
			activity.areaIndex = position;
			activity.areaType = "0".equals(option[1]) ? "" : option[1];
			activity.areaText.setText(option[0]);
			break;
		}
		case 2: {
			String[] option = ((String) activity.sortOptions.get(position)).split(";");
			activity.sortIndex = position;
			activity.sortType = option[1];
			activity.sortText.setText(option[0]);
			break;
		}
		}
		activity.hideFilterList();
		activity.pullRefreshListView.doPullRefreshing(true, 100L);
	}
}
