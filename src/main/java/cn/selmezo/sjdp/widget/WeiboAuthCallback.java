/*
 * Receives the result of the Weibo authorization that a ShareView starts. On completion it parses
 * the returned bundle into a token. Only a session-valid token is stored in the view's accessToken
 * before shareToWeibo is called. An invalid token, a cancel or an SDK exception only shows a
 * toast.
 */
package cn.selmezo.sjdp.widget;

import android.os.Bundle;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Result of the Weibo sign-in started from a ShareView. A valid token is kept on the view, and the
 * share goes on with it.
 */
class WeiboAuthCallback implements WeiboAuthListener {
	final ShareView shareView;

	WeiboAuthCallback(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		if (token.isSessionValid()) {
			shareView.accessToken = token;
			UiUtils.showShortToast(shareView.context, "授权成功");
			// Runs only after accessToken has been set, so the share sees the new token.
			shareView.shareToWeibo();
		} else {
			UiUtils.showShortToast(shareView.context, "授权失败");
		}
	}

	@Override
	public void onCancel() {
		UiUtils.showShortToast(shareView.context, "取消授权");
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// Unlike the other outcomes, this builds a long toast directly rather than going through
		// UiUtils, and shows the SDK's exception message.
		Toast.makeText(shareView.context, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}
}
