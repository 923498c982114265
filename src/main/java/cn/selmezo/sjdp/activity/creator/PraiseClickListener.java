/*
 * Handles the support button on an article by checking a local record before doing anything else.
 */
package cn.selmezo.sjdp.activity.creator;

import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

class PraiseClickListener implements View.OnClickListener {
	final CollegeDetailActivity activity;

	PraiseClickListener(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("userId", UserPreferences.getUserId());
			map.put("praiseId", activity.article.getArticleId());
			map.put("type", "2");
			// Matches rows on user id, article id and type "2"; no match leads on to
			// loadRecommendations, while an existing match only shows a notice.
			List<?> list = activity.dao.queryForFieldValues(map);
			if (list == null || list.size() == 0) {
				activity.loadRecommendations();
			} else {
				UiUtils.showCenterToast(activity, "您已经支持过该文章了");
			}
			// Closes the comment popup in both cases; a SQLException is only printed and leaves
			// the popup open.
			activity.dismissCommentPopup();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
