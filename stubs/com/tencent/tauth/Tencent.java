// Plain stand-in for the outside Tencent open-platform SDK, which is not served by any registry.
// No sign-in screen can be shown: login answers the listener at once, signed in as the user that
// the system property stub.qq.user names (used as the open id), or with onCancel when it is unset.
// No QQ client can be shown either: shareToQzone starts a request for a result (request code
// REQUEST_QZONE_SHARE) as the client is started, and onActivityResult answers that share's listener
// from the result code that comes back: RESULT_OK sent, RESULT_CANCELED cancelled, else an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	static final int REQUEST_QZONE_SHARE = 10104;

	private final String appId;
	private QQToken token;
	private IUiListener shareListener;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/**
	 * Only tests that login set a token, which never expires here; the SDK's check also requires
	 * the token not to have expired.
	 */
	public boolean isSessionValid() {
		return token != null;
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		String user = System.getProperty("stub.qq.user");
		if (user == null || user.isEmpty()) {
			listener.onCancel();
			return 0;
		}
		token = new QQToken(appId, user, "stub-qq-token-" + user);
		try {
			JSONObject response = new JSONObject().put("ret", 0).put("openid", user)
					.put("access_token", token.getAccessToken()).put("expires_in", "7776000");
			listener.onComplete(response);
		} catch (JSONException e) {
			listener.onError(new UiError());
		}
		return 0;
	}

	// Sign-in has already been answered by login, so a returned result is only acknowledged.
	public boolean handleLoginData(Intent data, IUiListener listener) {
		return true;
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		shareListener = listener;
		activity.startActivityForResult(new Intent("com.tencent.qzone.SHARE").putExtras(params),
				REQUEST_QZONE_SHARE);
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_QZONE_SHARE || shareListener == null) {
			return false;
		}
		IUiListener listener = shareListener;
		shareListener = null;
		if (resultCode == Activity.RESULT_OK) {
			try {
				listener.onComplete(new JSONObject().put("ret", 0));
			} catch (JSONException e) {
				listener.onError(new UiError());
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
		} else {
			listener.onError(new UiError());
		}
		return true;
	}

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
		token = null;
	}
}
