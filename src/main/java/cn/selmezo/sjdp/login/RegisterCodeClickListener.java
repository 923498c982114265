/*
 * Checks that a code was requested and one was entered, then runs LoginVerifyTask on a new thread.
 */
package cn.selmezo.sjdp.login;

import android.text.TextUtils;
import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 注册：校验收到的验证码，通过后进入设置昵称和密码
 */
class RegisterCodeClickListener implements View.OnClickListener {

    final LoginView owner;

    RegisterCodeClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Stored on the owner before validation, because the task reads the code from there.
        owner.verifyCode = owner.codeEdit.getText().toString().trim();
        // This tests the number saved when the code was sent, not the current field, so editing
        // the phone afterwards has no effect here.
        if (TextUtils.isEmpty(owner.phoneNumber)) {
            UiUtils.showShortToast(owner.activity, "请先获取验证码");
        } else if (TextUtils.isEmpty(owner.verifyCode)) {
            UiUtils.showShortToast(owner.activity, "请填写验证码");
        } else {
            UiUtils.hideSoftKeyboard(owner.activity, v);
            new Thread(new LoginVerifyTask(owner)).start();
        }
    }

}
