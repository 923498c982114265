/*
 * Turns media scanner broadcasts into messages 258, 259 and 260 on the activity's mainHandler,
 * where AccountMediaScanHandler acts on them.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听媒体库扫描事件的广播接收器
 *
 */
public class AccountMediaScanReceiver extends BroadcastReceiver {
	
	final AccountSettingActivity activity;

	public AccountMediaScanReceiver( AccountSettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// The three checks are separate ifs, but an action equals at most one constant, so each
		// broadcast sends at most one message.
		if ( Intent.ACTION_MEDIA_SCANNER_STARTED.equals(action) ) {
			activity.mainHandler.sendEmptyMessage(258);
		}
		
		if ( Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(action) ) {
			activity.mainHandler.sendEmptyMessage(259);
		}
		
		if ( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(action) ){
			activity.mainHandler.sendEmptyMessage(260);
		}
	}
}
