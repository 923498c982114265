/*
 * Runs off the UI thread and reports only through the activity's uiHandler.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches the article page once to see that it can be reached, then hands its address to the
 * screen (what 1); a failure sends what 2 with the exception.
 */
class ContentLoadThread extends Thread {
	final ArticleContentActivity activity;

	ContentLoadThread(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String url = activity.article.getUrl();
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			// The page body is thrown away; only whether this request throws decides between what
			// 1 and what 2.
			HttpUtil.get(url);
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = url;
			activity.uiHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.uiHandler.sendMessage(msg);
		}
	}
}
