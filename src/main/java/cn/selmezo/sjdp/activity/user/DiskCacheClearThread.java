/*
 * Worker thread that clears the Universal Image Loader disk cache. It then posts what 1 to the
 * settings activity's checkHandler, reached through the click listener.
 */
package cn.selmezo.sjdp.activity.user;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 清除sd卡缓存的线程类
 */
class DiskCacheClearThread extends Thread {

	final CacheClearClickListener owner;

	DiskCacheClearThread(CacheClearClickListener receiver) {
		this.owner = receiver;
	}

	@Override
	public void run() {
		ImageLoader.getInstance().clearDiskCache();
		owner.owner.checkHandler.sendEmptyMessage(1);
	}
}
