/*
 * Handles the get-code button on RetrievePasswdActivity. After checking the phone number, it
 * starts a 60-second countdown and fetches a temporary password on a background thread.
 */
package cn.selmezo.sjdp.activity.user;

import android.text.TextUtils;
import android.view.View;

import java.util.Timer;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 获取验证码点击监听
 * @ClassName RequestCodeClickListener
 */
class RequestCodeClickListener implements View.OnClickListener {
	final RetrievePasswdActivity owner;

	RequestCodeClickListener(RetrievePasswdActivity ownerActivity) {
		this.owner = ownerActivity;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = owner.phoneEdit.getText() == null ? "" : owner.phoneEdit
				.getText().toString();// 手机号

		if (TextUtils.isEmpty(phoneNumber)) {
			UiUtils.showShortToast(owner.getApplicationContext(), "请输入手机号");
		} else {
			// Only exactly 11 digits pass; for example, a 10-digit number or one with a leading
			// "+" shows the error toast.
			if (TextUtils.isDigitsOnly(phoneNumber)
					&& phoneNumber.length() == 11) {
				UiUtils.showShortToast(owner.getApplicationContext(), "正在获取，请稍后");
				// A new Timer is made for each request and stored on the activity, so
				// CountdownTask and RetrievePasswdHandler can cancel it.
				owner.timer = new Timer();
				owner.pwdButton.setTag("60");// 设置初始秒数
				// The button stays unclickable until a countdown message with -1 reaches the
				// handler.
				owner.pwdButton.setClickable(false);// 不可点击
				owner.timer.schedule(new CountdownTask(this), 0, 1000);// 开始倒计时
				Thread cnThread = new Thread(new TempPasswordRequest(this,
						phoneNumber));
				cnThread.start();
			} else {
				UiUtils.showShortToast(owner.getApplicationContext(),
						"请输入正确的手机号");
			}
		}
	}
}
