// Plain stand-in for the outside Tencent open-platform SDK, which is not served by any registry.
// The session of one signed-in user.
package com.tencent.connect.auth;

public class QQToken {
	private final String appId;
	private final String openId;
	private final String accessToken;

	public QQToken(String appId, String openId, String accessToken) {
		this.appId = appId;
		this.openId = openId;
		this.accessToken = accessToken;
	}

	public String getAppId() {
		return appId;
	}

	public String getOpenId() {
		return openId;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
