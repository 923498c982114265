/*
 * Broadcast receiver that turns the three media-scanner intents into empty messages on the
 * activity's mediaScanHandler: scan started becomes 1, scan finished becomes 2, single-file scan
 * becomes 3.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//媒体扫描的广播接收Receiver
public class MediaScanReceiver extends BroadcastReceiver {
	
	final UserInfoActivity activity;
	
	public MediaScanReceiver(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The three checks are separate ifs; an action that matches none of them sends nothing.
		String action = intent.getAction();
		if (Intent.ACTION_MEDIA_SCANNER_STARTED.equals(action)) {
			activity.mediaScanHandler.sendEmptyMessage(1);
		}
		if (Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(action)) {
			activity.mediaScanHandler.sendEmptyMessage(2);
		}
		if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(action)) {
			activity.mediaScanHandler.sendEmptyMessage(3);
		}
	}
	
}
