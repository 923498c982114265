/*
 * Main-thread side of the article screen's background work: worker threads post a what code and an
 * optional obj, and this handler applies them to the activity's views.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * Results of ContentLoadThread and ArticleSupportThread: 1 loads the article page into the web
 * view, 2 marks the load as failed, 3 reports a recorded support.
 */
class UiHandler extends Handler {
	final ArticleContentActivity activity;

	UiHandler(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// For what 1, obj must be the page URL as a String; anything else fails the cast.
			activity.webView.loadUrl((String) msg.obj);
			break;
		case 2:
			activity.loadingView.setState(4);
			// Only an exception whose message contains the network-down text gets a toast; other
			// failures just leave the loading view in state 4.
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				}
			}
			break;
		case 3:
			Toast.makeText(activity.getApplicationContext(), "支持成功", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
