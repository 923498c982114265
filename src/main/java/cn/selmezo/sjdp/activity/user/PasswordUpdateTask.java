/*
 * Background task that submits a password change and reports back through the activity's
 * passwdHandler. Whether the original-password field is on screen decides the request. Hidden
 * means a reset with the stored temporary password, reported as what=1. Shown means a change for
 * the logged-in account using the old password, reported as what=2. Any exception becomes what=3
 * with its message.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

class PasswordUpdateTask implements Runnable {
	
	final UpdatePasswdActivity activity;
	private final String newPassword;
	private final String oldPassword;
	
	PasswordUpdateTask(UpdatePasswdActivity activity, String newPassword, String oldPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
		this.oldPassword = oldPassword;
	}

	//更新密码
	@Override
	public void run() {
		// The message is obtained up front so that one send at the end covers success and failure
		// alike.
		Message msg = activity.passwdHandler.obtainMessage();
		try {
			Map<String, String> params = new HashMap<String, String>();
			String responseString = "";
			if (!activity.originalPasswdLayout.isShown()) {
				//未显示原密码输入框时，使用临时密码设置新密码
				params.put("phonenum", activity.phoneNum);
				params.put("password", newPassword);
				params.put("temporaryPassword", activity.tmpPwd);
				responseString = HttpUtil.post("http://www.app.example/service/api/v1/my/password/update/temporary", params);
				msg.what = 1;
			} else {
				//修改已登录账号的原密码
				params.put("phonenum", UserPreferences.getPhoneNum());
				params.put("password", oldPassword);
				params.put("newPassword", newPassword);
				responseString = HttpUtil.post("http://www.app.example/service/api/v1/my/password/update", params);
				msg.what = 2;
			}
			msg.obj = responseString;
			
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 3;
			msg.obj = e.getMessage();
		}
		// Exactly one message is sent per run, whichever branch ran or failed.
		activity.passwdHandler.sendMessage(msg);

	}

}
