// Plain stand-in for the outside Baidu location SDK, which is not served by any registry.
// No device position can be had: a started client answers each request by calling its listeners
// with the position named by the system properties stub.location.lat and stub.location.lng (plus
// stub.location.city and stub.location.addr when the option asks for an address), or with an
// answer without a fix when lat/lng are not set.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	/** Returns 0 when the request was answered, 1 when the client has not been started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		BDLocation location = currentLocation();
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			// Listeners are called here at once on the caller's thread; the Baidu SDK delivers
			// answers later from its own service.
			listener.onReceiveLocation(location);
		}
		return 0;
	}

	public int requestOfflineLocation() {
		return requestLocation();
	}

	private BDLocation currentLocation() {
		String lat = System.getProperty("stub.location.lat");
		String lng = System.getProperty("stub.location.lng");
		if (lat == null || lng == null) {
			return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null);
		}
		String city = option.isNeedAddress ? System.getProperty("stub.location.city") : null;
		String addr = option.isNeedAddress ? System.getProperty("stub.location.addr") : null;
		return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat),
				Double.parseDouble(lng), city, addr);
	}
}
