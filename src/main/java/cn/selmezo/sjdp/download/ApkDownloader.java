/*
 * Static holder for the update download. register stores the Context and registers an
 * ApkDownloadReceiver for completion broadcasts, and startDownload hands the URL to a new
 * DownloadThread. DownloadThread and ApkDownloadReceiver read and write these public static
 * fields.
 */
package cn.selmezo.sjdp.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 下载APK文件并安装工具类 
 * 此类可用于软件更新自动下载安装模块
 */
public class ApkDownloader {
	public static Context context = null;
	public static DownloadManager downloadManager = null;
	public static long downloadId = 0; 
	static ApkDownloadReceiver receiver;
	/**
	 * DownloadThread sets this to true when it starts and back to false only on its early-exit
	 * paths.
	 */
	public static boolean downloading = false;
	@SuppressLint("InlinedApi")
	public static void register(Context cnt) {
		context = cnt;
		receiver = new ApkDownloadReceiver();
		IntentFilter filter = new IntentFilter();  
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);   
		context.registerReceiver(receiver, filter);
	}
	public static void startDownload(String url){
		DownloadThread thread = new DownloadThread(url);
		thread.start();
	}
	/**
	 * Returns true when the device runs SDK level GINGERBREAD or above.
	 */
	public static boolean isDownloadManagerSupported(Context context){
		boolean supported = false;
		try {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
				supported = true;				
			}
		} catch (Exception e) {			
			
		}
		
		return supported;
	}
}
