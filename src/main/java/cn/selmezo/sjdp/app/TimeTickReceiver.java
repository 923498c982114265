/*
 * Keeps the application and, on each broadcast it receives, starts SystemService if the
 * application reports that it is not running; a running service is left alone.
 */
package cn.selmezo.sjdp.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.selmezo.sjdp.service.SystemService;

/**
 * 每分钟检查一次后台服务，未运行时重新启动
 */
class TimeTickReceiver extends BroadcastReceiver {
	private final QDApplication application;

	TimeTickReceiver(QDApplication application) {
		this.application = application;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Starting a service that is already running would only deliver another start command, so
		// the check avoids that.
		if (!application.isServiceRunning()) {
			application.startService(new Intent(application, SystemService.class));
		}
	}
}
