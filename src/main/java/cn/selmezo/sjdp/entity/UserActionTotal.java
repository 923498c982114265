/*
 * Same envelope fields as a user-action upload, but with accessors for the token too and the
 * action list typed as any List; values are stored without checks.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;
import java.util.List;

public class UserActionTotal extends BaseBean implements Serializable {
	private static final long	serialVersionUID	= 2014102317240000L;
	public String				channel;									// 平台类型
	public String				deviceId;									// 终端phoneid
	public String				token;										// 校验码
	/**
	 * Any List implementation is accepted; the setter keeps the caller's reference, so later edits
	 * show here.
	 */
	public List					userActions;								// 用户行为列表
	public String				userId;									// 用户id
	public String				version;									// 版本号

	public String getChannel() {
		return channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Returns null until a token is set.
	 */
	public String getToken() {
		return token;
	}

	public List getUserActions() {
		return userActions;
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

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserActions(List userActions) {
		this.userActions = userActions;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
