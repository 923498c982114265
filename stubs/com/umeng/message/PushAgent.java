// Plain stand-in for the outside Umeng push SDK, which is not served by any registry.
// No push service can be reached, so nothing is registered and no message ever arrives.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
	private static PushAgent instance;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void onAppStart() {
	}

	// The callers pass a value whose type is unknown (its holder is missing), so any object is taken.
	public void enable(Object callback) {
	}
}
