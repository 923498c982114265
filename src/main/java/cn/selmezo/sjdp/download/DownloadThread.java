/*
 * Background thread that starts a single update download. It checks ApkDownloader's shared context
 * and the URL, then either opens the URL through an ACTION_VIEW activity when DownloadManager is
 * unsupported, or enqueues a DownloadManager request whose completion ApkDownloadReceiver handles.
 */
package cn.selmezo.sjdp.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

class DownloadThread extends Thread {
	private final String url;
	DownloadThread(String url) {
		super();
		this.url = url;
	}
	@SuppressLint({"InlinedApi", "NewApi"})
	private void handleDownloadUrl(String downloadUrl){
		// The flag stays true after a successful enqueue and after the ACTION_VIEW fallback.
		ApkDownloader.downloading = true;
		if(ApkDownloader.context == null) {
			ApkDownloader.downloading  = false;
			return;
		}
		if(downloadUrl == null) {
			ApkDownloader.downloading = false;
			// Toast.makeText needs a Looper on the calling thread, which run prepares before this
			// point.
			Toast.makeText(ApkDownloader.context, "下载失败！", Toast.LENGTH_LONG).show();
			return;
		}
		if(!ApkDownloader.isDownloadManagerSupported(ApkDownloader.context)){
			Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(downloadUrl));  
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            ApkDownloader.context.startActivity(intent); 
            return;
		}
		// Stored in the static field so ApkDownloadReceiver can open the finished file.
		ApkDownloader.downloadManager = (DownloadManager) ApkDownloader.context.getSystemService(Context.DOWNLOAD_SERVICE);  
		  DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));  
		  // The download may use either mobile data or Wi-Fi.
		  request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI );  
		  request.setMimeType("application/vnd.android.package-archive");  
		  request.setDescription("商机点评 下载中...");
		  request.setShowRunningNotification(true);
		  request.setVisibleInDownloadsUi(true);		    
		  // The returned id is not kept; ApkDownloadReceiver takes the id from the broadcast
		  // instead.
		  ApkDownloader.downloadManager.enqueue(request);
	}
	public void run(){	
		// Looper.prepare may run only once per thread, so each DownloadThread instance is started
		// only once.
		Looper.prepare();
		
		try {
			
			handleDownloadUrl(this.url);
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
}
