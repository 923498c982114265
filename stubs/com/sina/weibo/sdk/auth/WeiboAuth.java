// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
// Holds the app's authorization settings; SsoHandler does the (stand-in) authorization.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	/**
	 * Every argument is dropped here, unlike the SDK's WeiboAuth, which keeps them.
	 */
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}
