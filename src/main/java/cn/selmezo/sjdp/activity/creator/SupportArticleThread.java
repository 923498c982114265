/*
 * Background thread that records a support, or like, for the current article. It posts the user
 * id, article id and the status support to the server. Then, when the activity has a dao, it
 * stores a UserPraise row of type 2 unless a matching row already exists. Whatever happens, the
 * activity's loadHandler receives an empty message 0 at the end.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.entity.UserPraise;

import com.fennolio.bal.util.HttpUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

class SupportArticleThread extends Thread {
	final CollegeDetailActivity activity;

	SupportArticleThread(CollegeDetailActivity detailActivity) {
		super();
		activity = detailActivity;
	}

	@Override
	public void run() {
		try {
			HashMap para = new HashMap();
			para.put("userId", UserPreferences.getUserId());
			para.put("articleId", activity.article.getArticleId());
			para.put("status", "support");
			HttpUtil.post("http://www.service.example/cms/admin/support/addsupport.json", para);
			if (activity.dao != null) {
				try {
					HashMap map = new HashMap();
					map.put("userId", UserPreferences.getUserId());
					map.put("praiseId", activity.article.getArticleId());
					map.put("type", "2");
					// Looks up the row by user, article and type 2, so repeated supports do not
					// add duplicate local rows.
					List userPraises = activity.dao.queryForFieldValues(map);
					if (userPraises == null || userPraises.size() == 0) {
						UserPraise up = new UserPraise();
						up.setUserId(UserPreferences.getUserId());
						up.setPraiseId(activity.article.getArticleId());
						up.setType("2");
						activity.dao.create(up);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Sent from finally, so the activity is told the thread has ended even if the post or
			// the lookup throws.
			activity.loadHandler.sendEmptyMessage(0);
		}
		return;
	}
}
