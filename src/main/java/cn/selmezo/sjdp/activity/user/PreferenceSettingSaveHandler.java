package cn.selmezo.sjdp.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Main-thread handler for the settings screen's upload result. Message 1 shows a success toast
 * and, when codesText is set, saves it to UserPreferences and returns it as the "preference" extra
 * with RESULT_OK before finishing with push-right animations. Message 2 reports failure, with a
 * network toast instead when the attached exception's message contains "net is not Active".
 */
class PreferenceSettingSaveHandler extends Handler {

	final PreferenceSettingActivity activity;

	PreferenceSettingSaveHandler(PreferenceSettingActivity preferenceSettingActivity) {
		this.activity = preferenceSettingActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(activity, "修改成功", Toast.LENGTH_LONG).show();

			if (activity.codesText != null) {
				UserPreferences.setPreferences(activity.codesText);

				Intent intent = new Intent();
				intent.putExtra("preference", activity.codesText);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				activity.overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
			break;
		case 2:
			// An attached exception either yields the network toast or nothing, and break skips
			// the generic failure toast shown for a bare message 2.
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				// only network failures are reported when an exception is attached
				if (e.getMessage() != null
						&& e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(
							activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				}
				break;
			}
			Toast.makeText(activity.getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
			break;
		default:
		}
		// Reset after every message, whatever its what value.
		activity.submitting = false;
	}

}
