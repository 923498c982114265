/*
 * Checks on the UI thread whether to start ArticleSupportThread, querying the activity's praise
 * dao for the same user id, article id and type "2" that ArticleSupportThread writes.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
 * Supports the article once: a local praise row of type "2" for this user and article means it
 * was already supported.
 */
class ClickPraiseListener implements View.OnClickListener {
	final ArticleContentActivity activity;

	ClickPraiseListener(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userId", UserPreferences.getUserId());
			map.put("praiseId", activity.article.getArticleId());
			map.put("type", "2");
			List<?> list = activity.dao.queryForFieldValues(map);
			// A null or empty result starts the support; any matching row shows a toast instead.
			if (list == null || list.size() == 0) {
				new ArticleSupportThread(activity).start();
			} else {
				UiUtils.showCenterToast(activity, "您已经支持过该文章了");
			}
			// A SQLException from the query skips this line, so the popup stays open.
			activity.removeCommentPopup();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
