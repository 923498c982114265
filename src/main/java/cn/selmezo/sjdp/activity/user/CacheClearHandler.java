/*
 * Shows the result of a cache clear on SettingActivity. what 1 shows a success toast and resets
 * owner.cacheSizeTv to "(0.0KB)"; what 2 shows a failure toast; other codes are ignored.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 清除缓存Handle类
 */
class CacheClearHandler extends Handler {

	final SettingActivity owner;

	CacheClearHandler(SettingActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Toast.makeText(owner, "清除成功", Toast.LENGTH_SHORT).show();
			owner.cacheSizeTv.setText("(0.0KB)");
			break;
		case 2:
			Toast.makeText(owner, "清除失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
