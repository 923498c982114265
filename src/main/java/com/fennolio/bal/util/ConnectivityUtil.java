/*
 * Reports mobile and Wi-Fi connection state through a ConnectivityManager that init must store
 * before any other method is called.
 */
package com.fennolio.bal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态（**GPRS） Gprs连接工具类
 * 
 */
public class ConnectivityUtil {
	private static ConnectivityManager connectivity;
	/**
	 * 连接上Gprs网络返回true；否则返回false
	 * 
	 * @return
	 */
	public static boolean isEdgeActive() {
		boolean rtn = false;
		// Checks the TYPE_MOBILE network; a null info counts as not connected.
		NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (info != null && info.isConnected()) {
			rtn = true;
		}
		return rtn;
	}

	/**
	 * 连接上Wifi返回true；否则返回false
	 * 
	 * @return
	 */
	public static boolean isWiFiActive() {
		boolean rtn = false;
		NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (info != null && info.isConnected()) {
			rtn = true;
		}
		return rtn;
	}
	
	/**
	 * 返回Wifi的连接状态；无Wifi信息时返回null
	 * 
	 * @return
	 */
	public static String getWifiConnectState() {
		String rtn = null;
		NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (info != null) {
			// Returns the NetworkInfo.State name, such as "CONNECTED" or "DISCONNECTED".
			rtn = info.getState().toString();
		}
		return rtn;
	}
	
	public static void init(Context context) {
		// Stores the system service; a later call replaces it.
		connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
}
