/*
 * Sends a page's load progress and title to ActivitiesActivity's progress bar and title view.
 */
package cn.selmezo.sjdp.modules.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 加载进度显示在进度条上，页面标题显示在标题栏
 */
class ChromeClient extends WebChromeClient {
	final ActivitiesActivity activity;

	ChromeClient(ActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// The bar hides once progress reaches 100 and shows again below 100, for example when
		// another page starts loading.
		activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// The title is the page's document title, so it changes with every page loaded.
		activity.titleView.setText(title);
	}
}
