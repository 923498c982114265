/*
 * Holds app-wide storage paths, timeouts and intervals as static fields, and init() must run
 * before the cache directories are read because they stay empty strings until then. init copies
 * the project name and root path into BaseAppConfig and builds the paths from the external storage
 * root; for example, root /mnt/sdcard gives /mnt/sdcard/sjdp/local_cache/bitmap_cache/. It also
 * records whether that storage is mounted.
 */
package cn.selmezo.sjdp.config;

import android.os.Environment;

import com.fennolio.bal.config.BaseAppConfig;

/**
 * 配置文件
 * 
 */
public class AppStorageConfig {
	public static String appName = "SJDP";
	public static String appDirName = "sjdp";
	public static String localCacheDir = "";
	public static String bitmapCacheDir = "";
	public static boolean sdCardMounted = false;
	public static long requestTimeoutMillis = 5 * 1000L;

	public static long cacheDurationMillis = 10 * 60 * 1000L;
	public static long reportIntervalMillis = 10 * 60 * 1000L;
	public static long locationIntervalMillis = 10 * 60 * 1000L;
	public static long lastSyncTime = 0L;

	public static boolean networkCacheEnabled = true;

	public static void init() {
		BaseAppConfig.PROJECT_NAME = "SJDP";
		BaseAppConfig.SD_CARD_PATH = Environment.getExternalStorageDirectory()
				.toString()
				+ "/" + appDirName + "/";
		sdCardMounted = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		localCacheDir = BaseAppConfig.SD_CARD_PATH + "local_cache/";
		bitmapCacheDir = localCacheDir + "bitmap_cache/";
	}
}
