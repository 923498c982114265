/*
 * Runs the collect-state lookup off the UI thread and hands only the verdict to the activity's
 * loadHandler.
 */
package cn.selmezo.sjdp.modules.college.activities;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

/**
 * Asks whether the user has collected the article: a reply of "0" sends what 0, any other reply
 * what 1; a failure sends nothing.
 */
class BackgroundLoadThread extends Thread {
	final ArticleContentActivity activity;

	BackgroundLoadThread(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = "http://www.app-service.example/service/api/v1/collect/isCollectArticle?userid="
					+ UserPreferences.getUserId() + "&projectid=" + activity.article.getArticleId();
			// The constant is compared first, so a null reply counts as not "0" and sends what 1.
			if ("0".equals(HttpUtil.get(url))) {
				activity.loadHandler.sendEmptyMessage(0);
			} else {
				activity.loadHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
