/*
 * Due only while UserActionCache.actions is null; each run calls UserActionCache.load.
 */
package cn.selmezo.sjdp.modules.background.tasks;

import cn.selmezo.sjdp.base.UserActionCache;

/**
 * 读入缓存的用户行为
 */
public class InitTask implements BackgroundTask {

	@Override
	public boolean shouldRun() {
		return UserActionCache.actions == null;
	}

	@Override
	public void run() {
		UserActionCache.load();
	}
}
