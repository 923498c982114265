/*
 * Checks that a code was entered, that an auth code was successfully requested and that a network
 * is active, then starts PhoneUpdateTask on a new thread.
 */
package cn.selmezo.sjdp.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.fennolio.bal.util.ConnectivityUtil;

import cn.selmezo.sjdp.util.UiUtils;

class VerifyAuthCodeClickListener implements View.OnClickListener {
	
	final UpdatePhoneNum activity;
	
	VerifyAuthCodeClickListener(UpdatePhoneNum activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A null getText result is mapped to an empty string so the empty check below handles it.
		activity.verifyCode = activity.vertifyEdit.getText() == null ? "" : activity.vertifyEdit
				.getText().toString();

		if (TextUtils.isEmpty(activity.verifyCode)) {
			UiUtils.showShortToast(activity, "请填写验证码");
		} else if (!activity.isCounting) {
			UiUtils.showShortToast(activity, "请先获取验证码");
		} else if(!ConnectivityUtil.isEdgeActive() && !ConnectivityUtil.isWiFiActive()){
			UiUtils.showShortToast(activity, "网络连接失败，请检查您的网络");
		} else {
			new Thread(new PhoneUpdateTask(this)).start();
		}
	}
	
}
