/*
 * Carries the fields of a status message: channel, device id, network state, token, user id and
 * app version, all Strings. The fields are public and also exposed through plain getters and
 * setters that read and write them unchanged.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

public class Heartbeat extends BaseBean implements Serializable {
	private static final long serialVersionUID = 2014102316510000L;
	public String channel;
	public String deviceId;
	/**
	 * Network state is a String, so its possible values are whatever the producer writes; nothing
	 * here restricts them.
	 */
	public String netState;
	public String token;
	public String userId;
	public String version;

	public String getChannel() {
		return channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getNetState() {
		return netState;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public String getVersion() {
		return version;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setNetState(String netState) {
		this.netState = netState;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
