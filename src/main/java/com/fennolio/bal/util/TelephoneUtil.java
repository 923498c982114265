/*
 * Returns the device ID from TelephonyManager through the Context given to init, which must be
 * called first. Reading it requires the phone-state permission.
 */
package com.fennolio.bal.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 手机设备信息
 * 
 */
public class TelephoneUtil {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	public static String getImei() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
