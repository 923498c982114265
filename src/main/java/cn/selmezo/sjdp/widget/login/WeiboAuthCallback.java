/*
 * Handles the outcome of Weibo SSO authorization for WeiboLogin. Cancel and exception each show a
 * toast and forward to the callback. Completion parses the token, stores it, reports success and
 * starts the user lookup.
 */
package cn.selmezo.sjdp.widget.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
	final WeiboLogin weiboLogin;

	WeiboAuthCallback(WeiboLogin weiboLogin) {
		this.weiboLogin = weiboLogin;
	}

	@Override
	public void onCancel() {
		UiUtils.showShortToast(weiboLogin.activity, "取消授权");
		if (weiboLogin.callback != null) {
			weiboLogin.callback.onLoginCancelled();
		}
	}

	@Override
	public void onComplete(Bundle values) {
		// The parsed token replaces WeiboLogin's token even when it turns out invalid.
		weiboLogin.accessToken = Oauth2AccessToken.parseAccessToken(values);
		if (weiboLogin.accessToken.isSessionValid()) {
			// Saving must come before fetchUserInfo, because that method reloads the token from
			// TokenStore. Without the save it would see the previous token or none and show the
			// authorize-first toast.
			TokenStore.save(weiboLogin.activity, weiboLogin.accessToken);
			if (weiboLogin.callback != null) {
				weiboLogin.callback.onLoginSuccess(weiboLogin.accessToken);
			}
			UiUtils.showShortToast(weiboLogin.activity, "授权成功");
			weiboLogin.fetchUserInfo();
		} else {
			String code = values.getString("code");
			if (!TextUtils.isEmpty(code)) {
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(
				weiboLogin.activity,
				"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
		if (weiboLogin.callback != null) {
			weiboLogin.callback.onLoginError(e);
		}
	}
}
