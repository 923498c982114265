/*
 * Connects the article's WebView to ArticleContentActivity, sharing its firstLoad flag and its
 * loading and body views.
 */
package cn.selmezo.sjdp.modules.college.activities;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the web view; when the first page has finished, the loading view gives way
 * to the body.
 */
class ArticleWebViewClient extends WebViewClient {
	final ArticleContentActivity activity;

	ArticleWebViewClient(ArticleContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the url here and returning true keeps every link inside this WebView instead of
		// passing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// firstLoad is cleared at once, so later page loads leave both views as they are.
		if (activity.firstLoad) {
			activity.firstLoad = false;
			activity.loadingView.setVisibility(View.GONE);
			activity.bodyLayout.setVisibility(View.VISIBLE);
		}
	}
}
