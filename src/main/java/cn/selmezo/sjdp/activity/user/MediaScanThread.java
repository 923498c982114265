/*
 * Polls the media store until a just-saved camera image appears, then sends message 261 to the
 * activity's mainHandler, or 262 if it never appears. Each of retryCount rounds sleeps
 * retryInterval milliseconds and queries external images by the display name of
 * activity.tempImageFile. That file must therefore be set before the thread starts.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 媒体扫描操作的线程
 *
 */
public class MediaScanThread extends Thread{
	
	final AccountSettingActivity activity;

	//重试次数
	private int retryCount = 5;
	//重试的间隔
	private int retryInterval = 50;
	
	private Context context = null;
	
	/**
	 * 媒体扫描操作的线程
	 * @param context
	 * @param retryCount	重试次数
	 * @param retryInterval	重试间隔
	 */
	public MediaScanThread( AccountSettingActivity activity, Context context, int retryCount, int retryInterval ) {
		this.activity = activity;
		this.retryCount = retryCount;
		this.retryInterval = retryInterval;
		this.context = context;
		
		// The name begins with the current time in milliseconds, so threads started at different
		// moments can be told apart in debugging output.
		this.setName( System.currentTimeMillis() + "_ScanMediaThread" );
	}
	
	@Override
	public void run() {
		if ( context != null ){
			try {
				//打开数据库，查询与刚保存的名字相同的media记录，如有记录即可判定已入库
				Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				ContentResolver mContentResolver = activity.getContentResolver();
				
				int i = 0;
				// i is declared outside the loop so its final value shows how the loop ended; for
				// example, with retryCount 5 and no match, i reaches 5 and the failure message
				// follows.
				for ( i = 0; i < retryCount; i++ ){
					Thread.sleep( retryInterval );
					
					//过滤条件为名字相等
					Cursor c = mContentResolver.query(uri, null, "_display_name=?", new String[] { activity.tempImageFile.getName() }, null);
					boolean found = c != null && c.getCount() > 0;
					if ( c != null ){
						c.close();
					}
					//如有记录，通知主线程
					if ( found ){
						activity.mainHandler.sendEmptyMessage(261);
						break;
					}
				}
				
				if ( i == retryCount ){
					//媒体库入库失败
					activity.mainHandler.sendEmptyMessage(262);
				}
				
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}
}
