/*
 * Checks the phone field, saves the number and request parameters on the owner and locks the
 * button. It then starts two threads, one for the countdown and one for the code request.
 */
package cn.selmezo.sjdp.login;

import android.text.TextUtils;
import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 获取验证码：校验手机号后开始60秒倒计时并请求验证码
 */
class SendCodeClickListener implements View.OnClickListener {

    final LoginView owner;

    SendCodeClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String phone = owner.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showShortToast(owner.activity, "请填写手机号");
        } else if (!TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
            UiUtils.showShortToast(owner.activity, "请填写正确的手机号");
        } else {
            owner.phoneNumber = phone;
            // Cleared first, so the map holds only this request's phonenum.
            owner.loginParams.clear();
            owner.loginParams.put("phonenum", phone);
            owner.codeRequested = true;
            owner.sendCodeButton.setClickable(false);
            new Thread(new CountdownTask(owner)).start();
            new Thread(new AuthCodeRequestTask(owner)).start();
        }
    }

}
