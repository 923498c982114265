/*
 * Shows a toast on the main thread for the result of a profile update: what 1 confirms anonymous
 * commenting mode and what 2 reports a failure.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 跟服务端交互更新用户信息时的回调Handler
 */
class ModifyResultHandler extends Handler {
	
	final AccountSettingActivity activity;
	
	ModifyResultHandler( AccountSettingActivity activity ){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1 :	// 切换用户的匿名模式
				UiUtils.showShortToast( activity.getApplicationContext(), "匿名评论模式已开启" );
				break;
			case 2:
				// A network hint replaces the generic text only when msg.obj is an exception whose
				// message contains "net is not Active"; any other exception, or no object at all,
				// shows "修改失败".
				if ( msg.obj != null && (msg.obj instanceof Exception) ){
					Exception ex = (Exception) msg.obj;
					if ( ex.getMessage() != null && ex.getMessage().contains("net is not Active") ){
						UiUtils.showShortToast( activity.getApplicationContext(), "网络连接失败，请检查您的网络" );
					} else {
						Toast.makeText( activity.getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
					}
					break;
				}

				Toast.makeText( activity.getApplicationContext(), "修改失败", Toast.LENGTH_LONG).show();
				break;
		}
	}
}
