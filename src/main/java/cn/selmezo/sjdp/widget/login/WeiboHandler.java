/*
 * Receives messages posted by FetchUserTask and AvatarLoadListener. Only what 3, carrying a User,
 * triggers work, starting the avatar load; every other code is dropped.
 */
package cn.selmezo.sjdp.widget.login;

import android.os.Handler;
import android.os.Message;

import com.sina.weibo.sdk.openapi.models.User;

class WeiboHandler extends Handler {
	final WeiboLogin weiboLogin;

	WeiboHandler(WeiboLogin weiboLogin) {
		this.weiboLogin = weiboLogin;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			User user = (User) msg.obj;
			weiboLogin.showAvatar(user);
			break;
		default:
			break;
		}
	}
}
