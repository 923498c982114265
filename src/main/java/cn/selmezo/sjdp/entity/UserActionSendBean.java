/*
 * Upload envelope for a batch of user actions, tagged with platform, device, user, version and a
 * token; all fields are public and stored as given.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserActionSendBean extends BaseBean implements Serializable {
	private static final long	serialVersionUID	= 2014102810020000L;
	public String				channel;									// 平台类型
	public String				deviceId;									// 终端phoneid
	/**
	 * Unlike the other fields it has no getter or setter, so it is set and read directly.
	 */
	public String				token;										// 校验码
	/**
	 * Raw ArrayList; element types are unchecked and the setter keeps the caller's list.
	 */
	public ArrayList			userActions;								// 用户行为列表
	public String				userId;									// 用户id
	public String				version;									// 版本号

	public String getChannel() {
		return channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public ArrayList getUserActions() {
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

	public void setUserActions(ArrayList userActions) {
		this.userActions = userActions;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
