// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class UsersAPI {
	/**
	 * The token is dropped here; the SDK's UsersAPI keeps it to send with its requests.
	 */
	public UsersAPI(Oauth2AccessToken accessToken) {
	}
}
