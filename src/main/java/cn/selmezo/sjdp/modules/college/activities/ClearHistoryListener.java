/*
 * Works directly on the history list held by ArticleSearchActivity.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.storage.DatabaseHelper;

import com.j256.ormlite.dao.Dao;

/**
 * Deletes every search history row, then shows the emptied list.
 */
class ClearHistoryListener implements View.OnClickListener {
	final ArticleSearchActivity activity;

	ClearHistoryListener(ArticleSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// With an empty list, nothing is deleted and the list is not refreshed.
		if (activity.history.size() > 0) {
			try {
				Dao dao = DatabaseHelper.getInstance(activity).getArticleSearchHistoryDao();
				// Deletes exactly the rows in the activity's current list. A failure is only
				// printed, and the refresh below still runs.
				dao.delete(activity.history);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.refreshHistory();
		}
	}
}
