/*
 * Creates and remembers the forum image folder inside the app's cache folder.
 */
package cn.selmezo.sjdp.modules.forum.util;

import android.content.Context;

import java.io.File;

/**
 * The folder where pictures for posts are kept, under the app's cache folder.
 */
public class ImageCacheManager {
	private static File cacheDir;

	/**
	 * Call this before getCacheDir is used; when it is called again it rebuilds the same path and
	 * keeps a folder that already exists.
	 */
	public static void init(Context context) {
		cacheDir = new File(context.getCacheDir(), "forum_images");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	/**
	 * Returns null until init has run.
	 */
	public static File getCacheDir() {
		return cacheDir;
	}
}
