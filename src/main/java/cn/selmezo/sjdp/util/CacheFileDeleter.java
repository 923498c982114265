package cn.selmezo.sjdp.util;

import java.io.File;

import cn.selmezo.sjdp.config.AppStorageConfig;

public class CacheFileDeleter {
	/**
	 * Errors are printed and swallowed, and a missing file is a no-op; needs AppStorageConfig.init
	 * first.
	 */
	public static void deleteCacheFile(String name) {
		try {
			// 缓存文件名中的":"和"/"已被替换
			File file = new File(
					AppStorageConfig.bitmapCacheDir
							+ name.replace(":", "~`~").replace("/", "~@~"));
			if (file.exists())
				file.delete();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
