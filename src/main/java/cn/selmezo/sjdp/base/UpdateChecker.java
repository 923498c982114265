/*
 * Each call starts a new UpdateCheckTask thread; the result is delivered through the given
 * handler, on that handler's thread.
 */
package cn.selmezo.sjdp.base;

import android.content.Context;
import android.os.Handler;

public class UpdateChecker {

	public static void check(Handler handler, Context context) {
		new UpdateCheckTask(context, handler).start();
	}
}
