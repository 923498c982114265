/*
 * Checks the phone and password fields. If both are non-empty after trimming, it hides the
 * keyboard and runs PasswordLoginTask on a new thread.
 */
package cn.selmezo.sjdp.login;

import android.text.TextUtils;
import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * 手机号加密码登录
 */
class PasswordLoginClickListener implements View.OnClickListener {

    final LoginView owner;

    PasswordLoginClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String phone = owner.phoneEdit.getText().toString().trim();
        String password = owner.passwordEdit.getText().toString().trim();
        // Only emptiness is checked here, not length or digits as when sending a code; a password
        // of only spaces counts as empty after trim.
        if (TextUtils.isEmpty(phone)) {
            UiUtils.showShortToast(owner.activity, "请填写手机号");
        } else if (TextUtils.isEmpty(password)) {
            UiUtils.showShortToast(owner.activity, "请填写密码");
        } else {
            UiUtils.hideSoftKeyboard(owner.activity, v);
            new Thread(new PasswordLoginTask(owner, phone, password)).start();
        }
    }

}
