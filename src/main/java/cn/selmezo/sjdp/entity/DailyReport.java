/*
 * Bundles one device report: channel, device id, token, user id and app version, plus location,
 * installed package data and available Wi-Fi data, each as a single String. The fields are public
 * and also have plain accessors, so code may fill the bean either way with the same result.
 */
package cn.selmezo.sjdp.entity;

import java.io.Serializable;

/**
 *
 *每日上报的设备信息
 */
public class DailyReport extends BaseBean implements Serializable {
	private static final long serialVersionUID = 2014102316500000L;
	public String channel;
	public String deviceId;
	/**
	 * Location is a single String, not separate numbers; how the coordinates are joined is left to
	 * the producer.
	 */
	public String latlng;// GPS
	/**
	 * A whole collection packed into one String; this class neither splits nor checks it, and the
	 * same holds for wifiInfos.
	 */
	public String packageInfos;// 安装的应用包
	public String token;
	public String userId;
	public String version;
	public String wifiInfos;// 可用WIFI

	public String getChannel() {
		return channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getLatlng() {
		return latlng;
	}

	public String getPackageInfos() {
		return packageInfos;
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

	public String getWifiInfos() {
		return wifiInfos;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setLatlng(String latlng) {
		this.latlng = latlng;
	}

	public void setPackageInfos(String packageInfos) {
		this.packageInfos = packageInfos;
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

	public void setWifiInfos(String wifiInfos) {
		this.wifiInfos = wifiInfos;
	}
}
