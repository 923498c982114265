/*
 * Crash hook for SystemService: it writes each uncaught exception to BALLog under "SystemService",
 * thread name first, then lets normal crash handling continue.
 */
package cn.selmezo.sjdp.service;

import android.util.Log;

import com.fennolio.bal.log.BALLog;

/**
 * 未捕获异常：记录后交给此前的默认处理器
 */
class UncaughtHandler implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler previous;

	UncaughtHandler(SystemService service) {
		// Read at construction, so this must be built before it is installed as the default
		// handler, or it would call itself.
		previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		BALLog.e("SystemService", thread.getName() + "\n" + Log.getStackTraceString(ex));
		// With no handler before, the exception is printed as the VM would print it.
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		} else {
			ex.printStackTrace();
		}
	}
}
