// Plain stand-in for the outside Tencent open-platform SDK, which is not served by any registry.
// No sign-in screen can be shown: login answers the listener at once, signed in as the user that
// the system property stub.qq.user names (used as the open id), or with onCancel when it is unset.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final String appId;
	private QQToken token;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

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

	public QQToken getQQToken() {
		return token;
	}

	public void logout(Context context) {
		token = null;
	}
}
