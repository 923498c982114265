/*
 * Applies the result of a sex update on the main thread, redisplaying the sex on success or
 * showing a toast on failure.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

class SexChangeHandler extends Handler {

	final AccountSettingActivity activity;
	
	SexChangeHandler( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch ( msg.what ){
			case 1 :	//修改成功
				activity.showSex();
				break;
			case 2:	//修改失败
				UiUtils.showShortToast( activity, "修改性别失败" );
				break;
		}
		// The uploading flag is reset for every message, so a later change is not blocked.
		activity.uploading = false;
	}
}
