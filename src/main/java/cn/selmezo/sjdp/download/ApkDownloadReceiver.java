/*
 * Handles DownloadManager completion broadcasts for the app's own update download. It copies the
 * finished file into the private files directory as sjdp.apk, makes it readable to other
 * processes, records an update event in UserActionCache and Baidu StatService, and starts the
 * system package installer. It reads the DownloadManager and Context from ApkDownloader's static
 * fields, so ApkDownloader.register and DownloadThread must have run first.
 */
package cn.selmezo.sjdp.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;

import com.fennolio.bal.util.PackageUtil;
import com.baidu.mobstat.StatService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkDownloadReceiver extends BroadcastReceiver {
	@SuppressLint({"InlinedApi", "NewApi"})
	private void handleDownloadComplete(Intent intent) {
		// Broadcasts with any other action are ignored.
		if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){   
			String packageName = intent.getPackage();
			Log.v("APKDownload", " packageName : " + packageName);
			// Only a broadcast whose intent package is this app's package name continues.
			if(packageName == null || !packageName.equals("cn.selmezo.sjdp")){
				Log.v("APKDownload", " Not Caused by JMDP");
				return;
			}
			// The id is -1 when the extra is missing.
			long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);  
			Log.v("APKDownload", " download complete id : " + id);
			ParcelFileDescriptor file;
			
			try {
				file = ApkDownloader.downloadManager.openDownloadedFile(id);
				if(file != null) {
					Log.d("APKDownload", "current apk file size = " + file.getStatSize() + " bytes");
					// The same file name is used every time, so an earlier copy is overwritten.
					File targetFile = new File(ApkDownloader.context.getFilesDir() + "/sjdp.apk");
					InputStream is  =  new FileInputStream(file.getFileDescriptor());
					OutputStream os  =  new FileOutputStream(targetFile);
					int n = -1;
					byte[] buffer  =  new  byte[1024];
					// Copies in 1 KB chunks until read returns -1 at the end of the stream.
					while (( n  =  is.read(buffer)) >  0 ) {
					  os.write(buffer,  0 , n);
					}
					os.flush();
					is.close();
					os.close();
					// chmod 644 lets the installer, which runs as another user, read a file that
					// sits in the app's private directory.
					String perm = "chmod 644 " + ApkDownloader.context.getFilesDir() + "/sjdp.apk";
					Runtime.getRuntime().exec(perm);  
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					// Starting an activity from a non-Activity context requires
					// FLAG_ACTIVITY_NEW_TASK.
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					installIntent.setDataAndType(Uri.fromFile(new File(ApkDownloader.context.getFilesDir(),"sjdp.apk")),
					        "application/vnd.android.package-archive");
					// The event records the update code, the current version name and the current
					// time in milliseconds.
					UserAction action = new UserAction(CodeConstants.EVENT_APP_UPDATE, PackageUtil.getAppVersionName(), String.valueOf(System.currentTimeMillis()));
					UserActionCache.add(action);
					StatService.onEvent(ApkDownloader.context.getApplicationContext(), CodeConstants.EVENT_APP_UPDATE, "软件更新");
					ApkDownloader.context.startActivity(installIntent);
					
				} else {
					Log.v("APKDownload", " file is null ");					
				} 
			} catch (FileNotFoundException e) {			
				
				e.printStackTrace();
			} catch (IOException e) {				
				e.printStackTrace();
			}			
		}   
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		
		try {
			// Any runtime exception, such as a null action or unset static fields, is printed and
			// swallowed so the broadcast does not crash the process.
			handleDownloadComplete(intent);
		} catch (Exception e) {	
			e.printStackTrace();
		}
	}

}
