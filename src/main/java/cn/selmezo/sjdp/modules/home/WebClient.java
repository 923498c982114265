/*
 * Keeps every link tapped in the page inside the same WebView.
 */
package cn.selmezo.sjdp.modules.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的跳转留在本页面中打开
 */
class WebClient extends WebViewClient {
	final ActivitiesActivity activity;

	WebClient(ActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// loadUrl then true: the WebView treats the navigation as handled here.
		view.loadUrl(url);
		return true;
	}
}
