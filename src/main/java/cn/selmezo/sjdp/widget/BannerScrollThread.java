/*
 * Loops forever: sleeps for the configured interval, then posts an empty message so the page-turn
 * handler advances the banner on the handler's own thread.
 */
package cn.selmezo.sjdp.widget;

import cn.selmezo.sjdp.config.AppStorageConfig;

class BannerScrollThread extends Thread {
	final HomepageHeaderView header;

	BannerScrollThread(HomepageHeaderView header, String str) {
		super(str);
		this.header = header;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(AppStorageConfig.requestTimeoutMillis);
			} catch (Exception e) {
			}
			header.pageTurnHandler.sendEmptyMessage(0);
		}
	}
}
