/*
 * Drives the avatar flow of AccountSettingActivity from the scan codes listed above. A started or
 * single-file scan shows the progress dialog, and a finished scan or stored file calls
 * cropLatestPhoto. A failure closes the dialog, unregisters the shared receiver and shows a toast.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * 媒体扫描状态的回调Handler：258开始扫描，259扫描结束，260扫描文件，261文件已入库，262入库失败
 */
class AccountMediaScanHandler extends Handler {
	
	final AccountSettingActivity activity;
	
	AccountMediaScanHandler( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 258:
			Log.i("AccountSettingActivity", "scan media started");
			activity.progressDialog.show();
			activity.progressDialog.setMessage("loading...");
			break;
		case 259:
			Log.i("AccountSettingActivity", "scan media finish");
			activity.cropLatestPhoto();
			break;
		case 260:
			activity.progressDialog.show();
			activity.progressDialog.setMessage("loading...");
			Log.i("AccountSettingActivity", "scan file");
			// The activity is passed twice; the roles of 40 and 300 are set by MediaScanThread.
			new MediaScanThread(activity, activity, 40, 300).start();
			break;
		case 261:
			Log.i("AccountSettingActivity", "scan file finish");
			activity.cropLatestPhoto();
			break;
		case 262:
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			Log.i("AccountSettingActivity", "scan file fail");
			try {
				// unregisterReceiver throws IllegalArgumentException when the receiver is not
				// registered, such as after cropLatestPhoto has released it; the catch only logs.
				activity.unregisterReceiver(AccountSettingActivity.mediaScanReceiver);
			} catch (Exception e) {
				Log.e("AccountSettingActivity", "mediaScanReceiver not registed");
			}
			Toast.makeText(activity, "no take photo", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
