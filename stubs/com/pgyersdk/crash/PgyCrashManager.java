// Plain stand-in for the outside Pgyer crash-report SDK, which is not served by any registry.
// Nothing is reported.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
	public static void register(Context context, String appId) {
	}
}
