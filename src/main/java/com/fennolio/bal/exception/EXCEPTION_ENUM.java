/*
 * Fixed error codes, each pairing a numeric id with a readable message that BaseException copies
 * when it is constructed.
 */
package com.fennolio.bal.exception;

/**
 * 错误枚举
 * 
 */
public enum EXCEPTION_ENUM {

	/**
	 * The high byte groups related entries: 0x01 network, 0x02 scan and location results, 0x03
	 * missing permissions, 0x04 license and phone number, 0x09 unknown.
	 */
	NETWORK_ERROR(0x0101, "network error"),

	NO_SCAN_WIFI_RESULT(0x0201, "no scan wifi result"),

	NO_AVAILABLE_LOCATION_RESULT(0x0202, "no availalbe location result"),

	NO_ACCESS_WIFI_STATE_PERMISSION(0x0301, "no android permission : "
			+ "android.permission.ACCESS_WIFI_STATE , please add it in your "
			+ "AndroidManifest.xml"),

	NO_CHANGE_WIFI_STATE_PERMISSION(0x0302, "no android permission : "
			+ "android.permission.CHANGE_WIFI_STATE , please add it in your "
			+ "AndroidManifest.xml"),

	NO_ACCESS_NETWORK_STATE_PERMISSION(0x0303, "no android permission : "
			+ "android.permission.ACCESS_NETWORK_STATE , please add it in your "
			+ "AndroidManifest.xml"),

	NO_INTERNET_PERMISSION(0x0304, "no android permission : "
			+ "android.permission.INTERNET , please add it in your "
			+ "AndroidManifest.xml"),

	NO_READ_PHONE_STATE_PERMISSION(0x0305, "no android permission : "
			+ "android.permission.READ_PHONE_STATE , please add it in your "
			+ "AndroidManifest.xml"),

	/**
	 * Declaration order is not id order, since 0x0103 comes before 0x0102, so values() and
	 * ordinal() must not be used to sort by id.
	 */
	CONNECTION_TIMEOUT(0x0103, "the connection timeout"),
	UNKNOWN(0x0901, "unknow error"),

	NETWORK_NOT_CONNECTED(0x0102, "the network is not connected"),

	LICENSE_EXCEPTION(0x0401, "the license is not availalbe"),

	PHONE_NUMBER_EXCEPTION(0x0402, "the phone number is not availalbe");

	private String message;

	private int id;

	private EXCEPTION_ENUM(int id, String message) {
		this.id = id;
		this.message = message;
	}

	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

}
