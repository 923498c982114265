/*
 * Main-thread handler for the phone-number change screen that turns worker messages into UI
 * updates. what=1 comes from the countdown and drives the verify button's label and clickability.
 * what=6 is the auth-code request response and what=9 the phone-update response. what=17 carries
 * an exception message from either request. Responses are JSON: respondcode "1" means success, and
 * otherwise responddesc holds the server's message.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.util.UiUtils;

class PhoneNumHandler extends Handler {
	
	final UpdatePhoneNum activity;
	
	PhoneNumHandler(UpdatePhoneNum activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// arg1 0 is the countdown's last tick and restores the button; any other value shows
			// the remaining seconds and keeps the button disabled.
			if (msg.arg1 == 0) {
				activity.vertifyButton.setText("获取验证码");
				activity.vertifyButton.setClickable(true);
			} else {
				activity.vertifyButton.setText(msg.arg1 + " 秒后重试");
				activity.vertifyButton.setClickable(false);
			}
			break;
		case 6:
			if (msg.obj != null) {
				final String responseJson = msg.obj.toString();
				if (responseJson == null || "".equals(responseJson)) {
					UiUtils.showShortToast(activity, "获取失败");
				} else {
					try {
						String respondCode = JSONObject.parseObject(responseJson).getString(
								"respondcode");
						if ("1".equals(respondCode)) {
							// isCounting is what VerifyAuthCodeClickListener requires before it
							// will submit a code.
							activity.isCounting = true;
						} else {
							String desc = JSONObject.parseObject(responseJson).getString(
									"responddesc");
							AlertDialog alertDialog = new AlertDialog.Builder(activity)
									.setMessage(desc).setCancelable(false).create();
							alertDialog.setCanceledOnTouchOutside(true);
							alertDialog.show();
							// Clearing isSending stops the countdown loop at its next check, and
							// the button is restored now instead of waiting for a tick.
							activity.isSending = false;
							activity.vertifyButton.setText("获取验证码");
							activity.vertifyButton.setClickable(true);
						}
					} catch (Exception e) {
						e.printStackTrace();
						UiUtils.showShortToast(activity, "获取失败,未知错误");
					}
				}
			}
			break;
		case 9:
			if (msg.obj != null) {
				String responseJson = msg.obj.toString();
				if (responseJson == null || "".equals(responseJson)) {
					UiUtils.showShortToast(activity, "验证失败");
				} else {
					try {
						String respondCode = JSONObject.parseObject(responseJson).getString(
								"respondcode");
						if ("1".equals(respondCode)) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setTitle("恭喜您，手机号变更成功！");
							// Confirming this dialog saves the new number and closes the screen.
							builder.setPositiveButton("确定", new PhoneUpdateSuccessClickListener(this));
							builder.show();
						} else {
							String desc = JSONObject.parseObject(responseJson)
									.getString("responddesc");
							AlertDialog alertDialog = new AlertDialog.Builder(activity)
									.setMessage(desc).setCancelable(false).create();
							alertDialog.setCanceledOnTouchOutside(true);
							alertDialog.show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						UiUtils.showShortToast(activity, "验证失败");
					}
				}
			}
			break;
		case 17:
			// what=17 is sent with the exception's message, which can be null, so only a non-null
			// text is shown.
			if (msg.obj != null) {
				//请求异常时，提示异常信息
				UiUtils.showShortToast(activity, msg.obj.toString());
			}
			break;
		}
	}
	
}
