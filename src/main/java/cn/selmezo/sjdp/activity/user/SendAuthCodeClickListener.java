/*
 * Validates the entered phone number and the network, then starts two background threads at once:
 * the 60-second countdown and the auth-code request. Both threads read the shared activity fields
 * set here, so phoneNumber, params and isSending must be assigned before either thread starts.
 */
package cn.selmezo.sjdp.activity.user;

import android.text.TextUtils;
import android.view.View;

import com.fennolio.bal.util.ConnectivityUtil;

import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

//发送验证码点击事件
class SendAuthCodeClickListener implements View.OnClickListener {
	
	final UpdatePhoneNum activity;
	
	SendAuthCodeClickListener(UpdatePhoneNum activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNumber = activity.updateTelEdit.getText().toString();
		if (TextUtils.isEmpty(activity.phoneNumber)) {
			UiUtils.showShortToast(activity, "请填写手机号");
		} else if (!TextUtils.isDigitsOnly(activity.phoneNumber) || activity.phoneNumber.length() != 11
				|| !(activity.phoneNumber.startsWith("13") || activity.phoneNumber.startsWith("15")
						|| activity.phoneNumber.startsWith("17") || activity.phoneNumber
						.startsWith("18"))) {
			UiUtils.showShortToast(activity, "请填写正确的手机号");
		} else if (!ConnectivityUtil.isEdgeActive() && !ConnectivityUtil.isWiFiActive()) {
			UiUtils.showShortToast(activity, "网络连接失败，请检查您的网络");
		} else {
			// clear() drops fields left from an earlier attempt, so a retry sends only the current
			// user and number.
			activity.params.clear();
			activity.params.put("userid", UserPreferences.getUserId());
			activity.params.put("phonenum", activity.phoneNumber);
			// The button is disabled at once rather than at the first countdown tick, so a quick
			// second tap can't start another pair of threads.
			activity.vertifyButton.setClickable(false);
			activity.isSending = true;
			//倒数60秒
			new Thread(new AuthCodeCountdownTask(this)).start();
			//提交手机号到后台
			new Thread(new AuthCodeRequestTask(this)).start();
		}
	}
	
}
