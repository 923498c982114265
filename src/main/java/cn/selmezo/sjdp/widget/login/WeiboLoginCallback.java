/*
 * Receives Weibo login events: a valid token, an authorization error or cancellation, and the
 * loaded User once its avatar has been stored.
 */
package cn.selmezo.sjdp.widget.login;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.models.User;

public interface WeiboLoginCallback {
	void onUserLoaded(User user);

	void onLoginSuccess(Oauth2AccessToken accessToken);

	void onLoginError(Exception error);

	void onLoginCancelled();
}
