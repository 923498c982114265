/*
 * Object exposed to the page's JavaScript; script can call only the methods marked
 * @JavascriptInterface.
 */
package cn.selmezo.sjdp.modules.home;

import android.webkit.JavascriptInterface;

import cn.selmezo.sjdp.modules.home.entity.ChoicenessActivityBean;

/**
 * 以 "Android" 注册到活动页面，页面通过它打开分享窗口
 */
class JsBridge {
	final ActivitiesActivity activity;
	final ChoicenessActivityBean activityBean;

	JsBridge(ActivitiesActivity activity, ChoicenessActivityBean activityBean) {
		this.activity = activity;
		this.activityBean = activityBean;
	}

	@JavascriptInterface
	public void share(String title, String summary, String sharedUrl, String imageUrl) {
		activity.openShare(title, summary, sharedUrl, imageUrl);
	}
}
