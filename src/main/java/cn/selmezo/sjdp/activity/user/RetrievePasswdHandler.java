/*
 * Main-thread handler for RetrievePasswdActivity that drives the loading dialog, the code-button
 * countdown and the temporary-password reply. Its what codes 3, 4 and 5 match the messages
 * CountdownTask and TempPasswordRequest post to owner.handler15.
 */
package cn.selmezo.sjdp.activity.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 找回密码响应类
 * @ClassName RetrievePasswdHandler
 */
class RetrievePasswdHandler extends Handler {

	final RetrievePasswdActivity owner;

	RetrievePasswdHandler(RetrievePasswdActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!owner.loadingDialog.isShowing()) {
				owner.loadingDialog.show();
			}
			break;
		case 2:
			if (owner.loadingDialog.isShowing()) {
				owner.loadingDialog.cancel();
			}
			break;
		case 3:// handler15
			// arg1 is the seconds left, and -1 ends the countdown. The value is written back to
			// the tag, which CountdownTask reads on its next run; for example, 59 here leads to 58
			// next time.
			int s = msg.arg1;
			if (s == -1) {
				owner.pwdButton.setClickable(true);// 可点击
				owner.pwdButton.setText("获取验证码");
			} else {
				owner.pwdButton.setText("请" + s + "秒后再试");
				owner.pwdButton.setTag(String.valueOf(s));
			}
			break;
		case 4:// handler15
			// A null or empty body counts as failure. A body fastjson can't parse is treated like
			// a missing respondcode.
			String tempPassWordStr = msg.obj == null ? "" : msg.obj.toString();
			if (TextUtils.isEmpty(tempPassWordStr)) {
				UiUtils.showShortToast(owner.getApplicationContext(), "获取临时密码失败");
			} else {
				JSONObject responseJson = null;
				try {
					responseJson = JSONObject.parseObject(tempPassWordStr);
				} catch (RuntimeException e) {
					responseJson = null;
				}
				String respondCode = responseJson == null ? null : responseJson.getString("respondcode");
				// Any respondcode other than "1" shows responddesc, or a fixed message if the body
				// didn't parse. It then posts -1 and cancels the timer, so the button works again
				// at once.
				if (!"1".equals(respondCode)) {
					JSONObject respondMessJson = responseJson;
					String respondMessage = respondMessJson == null ? "获取临时密码失败" : respondMessJson
							.getString("responddesc");
					Dialog dialog = new AlertDialog.Builder(owner)
							.setMessage(respondMessage).setCancelable(false)
							.create();
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					Message msg6 = owner.handler15.obtainMessage();
					msg6.what = 3;
					msg6.arg1 = -1;
					owner.handler15.sendMessage(msg6);
					owner.timer.cancel();// 取消定时任务
				} else {

					JSONObject userJson = JSON.parseObject(responseJson
							.getString("user"));

					// A success reply without a user object is handled like a failure, with its
					// own message.
					if (userJson == null) {

						Dialog dialog = new AlertDialog.Builder(owner)
								.setMessage("用户不存在").setCancelable(false).create();
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
						Message msg6 = owner.handler15.obtainMessage();
						msg6.what = 3;
						msg6.arg1 = -1;
						owner.handler15.sendMessage(msg6);
						owner.timer.cancel();// 取消定时任务
					} else {
						String ntempPassword = userJson
								.getString("temporaryPassword");// 临时密码
						String noldPassword = userJson.getString("password");// 旧密码
						// VerifyCodeClickListener checks the typed code against the temporary
						// password on pwdEdit's tag. The old password goes on loginButton's tag.
						owner.pwdEdit.setTag(ntempPassword);
						owner.loginButton.setTag(noldPassword);
					}
				}
			}
			break;
		case 5:
			// obj holds the exception message from TempPasswordRequest and may be null; in that
			// case only the loading dialog is closed.
			if (msg.obj != null) {
				String errorMessage = msg.obj.toString();
				AlertDialog.Builder mBulder = new AlertDialog.Builder(owner)
				.setMessage(errorMessage);
				Dialog dialog = mBulder.setCancelable(false).create();
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}
			if (owner.loadingDialog.isShowing()) {
				owner.loadingDialog.cancel();// 关闭dialog
			}
			break;
		}
	}
}
