package cn.selmezo.sjdp.modules.other;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * "share://地址?title=..&summary=..&imageUrl=.." 打开分享窗口，其他地址留在本页面中打开
 */
class PageWebViewClient extends WebViewClient {
	final WebActivity activity;

	PageWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("share://")) {
			// null means the link could not be parsed; the link is still consumed, so it never
			// loads in the page.
			Map params = WebActivity.parseShareParams(url);
			if (params != null) {
				// The address is read from the key shareUrl, and any missing key gives null.
				activity.shareContent((String) params.get("title"), (String) params.get("summary"),
						(String) params.get("shareUrl"), (String) params.get("imageUrl"));
			}
			return true;
		}
		view.loadUrl(url);
		return true;
	}
}
