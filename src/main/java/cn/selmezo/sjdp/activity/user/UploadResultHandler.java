/*
 * Shows a short toast on SettingActivity for an upload result, matching the codes
 * UploadPortraitRunnable posts: what 1 is success, what 2 is failure, and other codes are ignored.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UploadResultHandler extends Handler {

	final SettingActivity owner;
	UploadResultHandler(SettingActivity receiver) {
		this.owner = receiver;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(owner, "上传成功", Toast.LENGTH_SHORT).show();
			
			break;
		case 2:
			Toast.makeText(owner, "上传失败", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
