/*
 * Main-thread handler that drives media-scan progress on the user-info screen. Codes 1 to 3 come
 * from MediaScanReceiver: scan started and single-file scan show the progress dialog, and scan
 * finished calls onScanFinished. Code 3 also starts a FileScanner. Codes 4 and 5 mark a finished
 * or failed file scan.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class UserInfoMediaScanHandler extends Handler {
	
	final UserInfoActivity activity;

	UserInfoMediaScanHandler(UserInfoActivity userInfoActivity) {
		activity = userInfoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			Log.i("UserInfoActivity", "sccan media started");
			activity.progressDialog.show();
			activity.progressDialog.setMessage("loading...");
			break;
		case 2:
			Log.i("UserInfoActivity", "sccan media finish");
			activity.onScanFinished();
			break;
		case 3:
			activity.progressDialog.show();
			activity.progressDialog.setMessage("loading...");
			Log.i("UserInfoActivity", "sccan file");
			FileScanner mediaScanner = new FileScanner(activity, activity, 40, 300);
			mediaScanner.start();
			break;
		case 4:
			Log.i("UserInfoActivity", "sccan file finish");
			activity.onScanFinished();
			break;
		case 5:
			// The null and isShowing checks mean a failure that arrives with no dialog open leaves
			// the dialog alone.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			Log.i("UserInfoActivity", "sccan file fail");
			// unregisterReceiver throws when actionReceiver isn't registered, so that case is
			// caught and only logged.
			try {
				activity.unregisterReceiver(UserInfoActivity.actionReceiver);
			} catch (Exception e) {
				Log.e("UserInfoActivity", "actionReceiver not registed");
			}
			Toast.makeText(activity, "no take photo", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
	
}
