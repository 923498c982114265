// Plain stand-in for the outside Tencent open-platform SDK, which is not served by any registry.
// Answers with the profile of the token's user: nickname from the system property
// stub.qq.nickname (or the user id when unset) and avatar URLs of the form
// http://q.qlogo.cn/qqapp/<appid>/<openid>/<size>.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token == null) {
			listener.onError(new UiError());
			return;
		}
		String avatar = "http://q.qlogo.cn/qqapp/" + token.getAppId() + "/" + token.getOpenId() + "/";
		try {
			JSONObject profile = new JSONObject().put("ret", 0)
					.put("nickname", System.getProperty("stub.qq.nickname", token.getOpenId()))
					.put("figureurl_qq_1", avatar + "40").put("figureurl_qq_2", avatar + "100");
			listener.onComplete(profile);
		} catch (JSONException e) {
			listener.onError(new UiError());
		}
	}
}
