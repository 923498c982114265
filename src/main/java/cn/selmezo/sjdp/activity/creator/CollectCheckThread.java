/*
 * Background thread that asks the server whether the current user has collected the current
 * article and reports the answer to the detail activity's UI handler.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.HttpUtil;

class CollectCheckThread extends Thread {
	final CollegeDetailActivity activity;

	CollectCheckThread(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = "http://www.app-service.example/service/api/v1/collect/isCollectArticle?userid=" + UserPreferences.getUserId() + "&projectid=" + activity.article.getArticleId();
			// A reply of exactly "0" sends what 0 and any other reply sends what 1; a thrown
			// exception instead sends what 2 carrying the exception in obj.
			if ("0".equals(HttpUtil.get(url))) {
				Message msg = Message.obtain();
				msg.what = 0;
				activity.uiHandler.sendMessage(msg);
			} else {
				activity.uiHandler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.uiHandler.sendMessage(msg);
		}
	}
}
