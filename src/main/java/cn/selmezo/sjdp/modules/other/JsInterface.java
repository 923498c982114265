/*
 * Object exposed to WebActivity's page script; share passes its four strings unchanged to
 * shareContent.
 */
package cn.selmezo.sjdp.modules.other;

import android.webkit.JavascriptInterface;

/**
 * 以 "Android" 注册到网页，网页通过它打开分享窗口；from 与 id 随分享一并上报
 */
class JsInterface {
	final WebActivity activity;
	final String from;
	final String id;

	JsInterface(WebActivity activity, String from, String id) {
		this.activity = activity;
		this.from = from;
		this.id = id;
	}

	@JavascriptInterface
	public void share(String title, String summary, String sharedUrl, String imageUrl) {
		activity.shareContent(title, summary, sharedUrl, imageUrl);
	}
}
