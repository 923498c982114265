/*
 * Wraps the Tencent SDK for QQ login. login starts authorization only when no valid session
 * exists. The hosting activity must forward its onActivityResult here so the SDK's login data
 * reaches QqLoginListener, which reports to the callback set here. fetchUserInfo and logout reuse
 * the same Tencent instance and its token.
 */
package cn.selmezo.sjdp.widget.login;

import android.app.Activity;
import android.content.Intent;

import cn.selmezo.sjdp.util.UiUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqLogin {
	Tencent tencent;
	private Activity mainActivity;
	private QqLoginListener listener;
	LoginCallback callback;

	/**
	 * 创建腾讯API实例
	 */
	public QqLogin(Activity mainActivity) {
		this.mainActivity = mainActivity;
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mainActivity);
		listener = new QqLoginListener(this);
	}

	public void login() {
		if (!tencent.isSessionValid()) {
			tencent.login(mainActivity, "all", listener);
		}
	}

	/**
	 * Only request code 10100 with result code 10101 feeds login data to the listener. Request
	 * 10102 with that result just shows a toast, and any other combination is ignored.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10100) {
			if (resultCode == 10101) {
				tencent.handleLoginData(data, listener);
			}
		} else if (requestCode == 10102) {
			if (resultCode == 10101) {
				UiUtils.showShortToast(mainActivity, "登录成功");
			}
		}
	}

	/**
	 * 设置事件回调
	 */
	public void setCallback(LoginCallback callback) {
		this.callback = callback;
	}

	/**
	 * Uses the current QQ token of this Tencent instance; the result goes to the passed listener,
	 * not to the login callback.
	 */
	public void fetchUserInfo(IUiListener listener) {
		UserInfo info = new UserInfo(mainActivity, tencent.getQQToken());
		info.getUserInfo(listener);
	}

	/**
	 * 退出登录
	 */
	public void logout() {
		tencent.logout(mainActivity);
	}
}
