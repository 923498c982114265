/*
 * Posts a collect request on its own thread, with the current user id and the article's id and
 * title read from ArticleContentActivity. Failures are only printed, and no result reaches the
 * screen.
 */
package cn.selmezo.sjdp.modules.college.activities;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class ArticleCollectThread extends Thread {
	final ArticleContentActivity activity;

	ArticleCollectThread(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> args = new HashMap<String, String>();
			args.put("userid", UserPreferences.getUserId());
			args.put("projectid", activity.article.getArticleId());
			args.put("title", activity.article.getName());
			HttpUtil.post("http://www.appserver.example/review/api/v1/collect/article/save", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
