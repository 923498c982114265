/*
 * Uploads the cached user actions through UserActionCache, passing the owning SystemService,
 * whenever the connection check in shouldRun allows it.
 */
package cn.selmezo.sjdp.modules.background.tasks;

import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.service.SystemService;
import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.util.ConnectivityUtil;

/**
 * 上传缓存的用户行为
 */
public class ReportTask implements BackgroundTask {
	private final SystemService service;

	public ReportTask(SystemService service) {
		this.service = service;
	}

	/**
	 * Wi-Fi always; 2g/3g only when uploading there is enabled in the settings.
	 */
	@Override
	public boolean shouldRun() {
		// With Wi-Fi active the upload preference is never read, because || short-circuits.
		return ConnectivityUtil.isWiFiActive() || (ConnectivityUtil.isEdgeActive() && UserPreferences.is23gUploadEnabled());
	}

	@Override
	public void run() {
		UserActionCache.upload(service);
	}
}
