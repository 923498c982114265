/*
 * Runs the whole support step off the UI thread: the post, then the local praise row through the
 * activity's dao, then an empty message 3 to its uiHandler.
 */
package cn.selmezo.sjdp.modules.college.activities;

import cn.selmezo.sjdp.entity.UserPraise;
import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

/**
 * Posts a support for the article and keeps a local praise row of type "2" for it.
 */
class ArticleSupportThread extends Thread {
	final ArticleContentActivity activity;

	ArticleSupportThread(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> para = new HashMap<String, String>();
			para.put("userId", UserPreferences.getUserId());
			para.put("articleId", activity.article.getArticleId());
			para.put("status", "support");
			HttpUtil.post("http://www.service.example/cms/admin/support/addsupport.json", para);
			// The row is written only after the post returns without throwing. Until then,
			// ClickPraiseListener does not count the article as supported.
			UserPraise up = new UserPraise();
			up.setUserId(UserPreferences.getUserId());
			up.setPraiseId(activity.article.getArticleId());
			up.setType("2");
			activity.dao.create(up);
			activity.uiHandler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
