// Plain stand-in for the outside Umeng push SDK, which is not served by any registry.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	// No push service is reached, so the device never gets a registration id.
	public static String getRegistrationId(Context context) {
		return "";
	}
}
