/*
 * Abstract base that keeps a Weibo SDK OAuth2 access token in a protected field for subclasses to
 * use.
 */
package cn.selmezo.sjdp.util;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public abstract class AccessTokenHolder {
	private static final String TAG = AccessTokenHolder.class.getName();

	protected Oauth2AccessToken accessToken;

	public AccessTokenHolder(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
