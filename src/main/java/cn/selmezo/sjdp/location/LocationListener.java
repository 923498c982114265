/*
 * Receives Baidu location fixes and keeps only network-based ones. For those it stores latitude,
 * longitude, address and the time of saving in UserPreferences.
 */
package cn.selmezo.sjdp.location;

import cn.selmezo.sjdp.util.UserPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位结果回调：保存最近一次定位的经纬度与地址
 */
class LocationListener implements BDLocationListener {
	LocationListener(LocationHelper helper) {
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || location.getLocType() != BDLocation.TypeNetWorkLocation) {
			return;
		}
		// Coordinates are stored as text, so a latitude of 31.5 is saved as "31.5".
		UserPreferences.setLat(String.valueOf(location.getLatitude()));
		UserPreferences.setLon(String.valueOf(location.getLongitude()));
		UserPreferences.setAddr(location.getAddrStr());
		// This is the time the fix was saved on the device, not the time the fix was taken.
		UserPreferences.setLastLocationTime(System.currentTimeMillis());
	}
}
