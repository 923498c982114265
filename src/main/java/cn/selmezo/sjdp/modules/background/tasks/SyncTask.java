/*
 * Due whenever UserPreferences reports a logged-in user; each run asks UserCache to save the
 * current user.
 */
package cn.selmezo.sjdp.modules.background.tasks;

import cn.selmezo.sjdp.service.SystemService;
import cn.selmezo.sjdp.util.UserCache;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * 把保存的登录用户同步到应用
 */
public class SyncTask implements BackgroundTask {

	public SyncTask(SystemService service) {
	}

	@Override
	public boolean shouldRun() {
		return UserPreferences.isLoggedIn();
	}

	@Override
	public void run() {
		UserCache.saveCurrentUser();
	}
}
