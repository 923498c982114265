/*
 * Reads this app's own version name and code from the PackageManager, using the Context stored by
 * init. A NameNotFoundException becomes null, which the getters turn into an empty name or code 0.
 */
package com.fennolio.bal.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 * 
 */
public class PackageUtil {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	public static String getAppVersionName() {
		PackageInfo info = getPackageInfo();
		return info == null ? "" : info.versionName;
	}

	public static int getAppVersionCode() {
		PackageInfo info = getPackageInfo();
		return info == null ? 0 : info.versionCode;
	}

	private static PackageInfo getPackageInfo() {
		try {
			// mContext is used without a check, so calling a getter before init throws
			// NullPointerException.
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
