/*
 * Receives the post privacy upload result on the main thread: what 1 stores the accepted value in
 * UserPreferences, what 2 shows a failure toast, and any other value is ignored.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

class PostHandler extends Handler {
	final PrivacyActivity activity;

	PostHandler(PrivacyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// arg1 is the uploaded value, 1 for on and 0 for off, so only 1 turns the preference
			// on.
			UserPreferences.setPostPrivacyOn(msg.arg1 == 1);
			break;
		case 2:
			if ((msg.obj != null) && (msg.obj instanceof Exception)) {
				Exception exception = (Exception) msg.obj;
				// A lost connection shows the network message; other exceptions, and a server
				// refusal that has no obj, show the generic failure toast.
				if ((exception.getMessage() != null) && (exception.getMessage().contains("net is not Active"))) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "设置失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "设置失败", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
