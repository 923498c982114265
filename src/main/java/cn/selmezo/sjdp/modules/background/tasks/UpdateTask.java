/*
 * When update checks are enabled in UserPreferences, run passes UpdateChecker the service and an
 * UpdateResultHandler, which decides whether to download.
 */
package cn.selmezo.sjdp.modules.background.tasks;

import android.os.Handler;

import cn.selmezo.sjdp.base.UpdateChecker;
import cn.selmezo.sjdp.service.SystemService;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * 检查新版本
 */
public class UpdateTask implements BackgroundTask {
	private final SystemService service;
	private final Handler handler;

	public UpdateTask(SystemService service) {
		this.service = service;
		// Built here, on the thread that creates the service, because run has no looper.
		handler = new UpdateResultHandler(service);
	}

	@Override
	public boolean shouldRun() {
		return UserPreferences.isCheckUpdateEnabled();
	}

	@Override
	public void run() {
		// Every run reuses the same handler, built once in the constructor.
		UpdateChecker.check(handler, service);
	}
}
