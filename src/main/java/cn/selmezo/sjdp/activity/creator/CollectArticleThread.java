/*
 * Background thread that saves the current article as a collected item for the logged-in user,
 * posting the user id, article id and title to the server.
 */
package cn.selmezo.sjdp.activity.creator;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

import cn.selmezo.sjdp.util.UserPreferences;

class CollectArticleThread extends Thread {
	CollectArticleThread(FavoriteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Any failure is only printed; the caller has already marked the button selected and gets
		// no result back.
		try {
			HashMap<String, String> args = new HashMap<String, String>();
			args.put("userid", UserPreferences.getUserId());
			args.put("projectid", listener.activity.article.getArticleId());
			args.put("title", listener.activity.article.getName());
			HttpUtil.post("http://www.appserver.example/review/api/v1/collect/article/save", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	final FavoriteClickListener listener;
}
