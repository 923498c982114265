// Plain stand-in for the outside Weibo SDK, which is not served by any registry.
// No sign-in screen can be shown: authorize answers the listener at once with a token for the
// user that the system property stub.weibo.user names (its uid; the callers parse it as a number),
// or with onCancel when it is unset.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	/**
	 * Both arguments are dropped here; the SDK uses them to start sign-in in the Weibo client or
	 * on the web.
	 */
	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
	}

	public void authorize(WeiboAuthListener listener) {
		String user = System.getProperty("stub.weibo.user");
		if (user == null || user.isEmpty()) {
			listener.onCancel();
			return;
		}
		Bundle values = new Bundle();
		values.putString("uid", user);
		values.putString("access_token", "stub-weibo-token-" + user);
		values.putString("expires_in", "157679999");
		listener.onComplete(values);
	}

	// authorize has already answered its listener, so a returned result is only acknowledged.
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
