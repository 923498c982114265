// Plain stand-in for the outside Baidu statistics SDK, which is not served by any registry.
// Events are accepted and dropped.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
