/*
 * Handles the portrait upload result on the main thread: it closes the progress dialog, shows the
 * new avatar on success, and shows a toast either way.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PortraitUploadHandler extends Handler {

	final AccountSettingActivity activity;

	PortraitUploadHandler( AccountSettingActivity activity ){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:// 上传成功
				activity.progressDialog.cancel();
				activity.userHeadRiv.setImageBitmap(activity.avatarBitmap);

				Toast.makeText(activity, "上传头像成功", Toast.LENGTH_LONG).show();
				break;

			case 2:// 上传失败
				activity.progressDialog.cancel();
				Toast.makeText(activity, "上传头像失败", Toast.LENGTH_LONG).show();
				break;

		}
		// uploadRequested is cleared for every message, including unknown what values, so another
		// upload can be requested after any reply.
		activity.uploadRequested = false;

	}
}
