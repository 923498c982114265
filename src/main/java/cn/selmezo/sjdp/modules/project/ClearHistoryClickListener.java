/*
 * Deletes every row through the search history DAO's deleteBuilder, then reloads the list shown on
 * screen.
 */
package cn.selmezo.sjdp.modules.project;

import android.view.View;

import cn.selmezo.sjdp.storage.DatabaseHelper;

/**
 * 清空搜索记录，之后重新读取（列表变空，提示改为"暂无浏览记录"）
 */
class ClearHistoryClickListener implements View.OnClickListener {
	final ProjectSearchActivity activity;

	ClearHistoryClickListener(ProjectSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When the list is already empty, the database is not touched.
		if (activity.historyList.size() > 0) {
			try {
				DatabaseHelper.getInstance(activity).getSearchHistoryDao().deleteBuilder().delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reloads even if the delete threw, so the list always shows what the table holds.
			activity.loadHistory();
		}
	}
}
