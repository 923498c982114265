/*
 * Loads the article's address into the detail web view when it receives any message.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;

class UrlLoadHandler extends Handler {
	final CollegeDetailActivity activity;

	UrlLoadHandler(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String url = activity.article.url;
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + activity.article.url;
		}
		activity.contentView.loadUrl(url);
	}
}
