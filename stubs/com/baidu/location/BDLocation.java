// Plain stand-in for the outside Baidu location SDK, which is not served by any registry.
// One location answer as LocationClient hands it to its listeners.
package com.baidu.location;

public class BDLocation {
	/** Location type of an answer with a fix (network location). */
	public static final int TypeNetWorkLocation = 161;
	/** Location type of an answer without a fix. */
	public static final int TypeServerError = 167;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final String city;
	private final String addrStr;

	BDLocation(int locType, double latitude, double longitude, String city, String addrStr) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.addrStr = addrStr;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
