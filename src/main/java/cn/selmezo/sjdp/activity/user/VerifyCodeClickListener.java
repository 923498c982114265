/*
 * Handles the verify button on RetrievePasswdActivity. It hides the keyboard and checks the phone
 * number and the typed code. On a match, it opens UpdatePasswdActivity with the passwords and
 * phone number as extras.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;

class VerifyCodeClickListener implements View.OnClickListener {

	final RetrievePasswdActivity owner;

	VerifyCodeClickListener(RetrievePasswdActivity receiver) {
		this.owner = receiver;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) owner
				.getApplicationContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		String phone = owner.phoneEdit.getText() == null ? "" : owner.phoneEdit
				.getText().toString();// 手机号
		String pwdText = owner.pwdEdit.getText() == null ? "" : owner.pwdEdit
				.getText().toString();// 密码
		// RetrievePasswdHandler stores the temporary password on pwdEdit's tag. Before a reply
		// arrives the tag is missing, so any typed code fails the comparison below.
		String tmpPwd = owner.pwdEdit.getTag() == null ? "" : owner.pwdEdit
				.getTag().toString();// 临时密码
		if (TextUtils.isEmpty(phone)) {
			UiUtils.showShortToast(owner.getApplicationContext(), "请输入手机号");
		} else {
			if (TextUtils.isDigitsOnly(phone) && phone.length() == 11) {

				if (TextUtils.isEmpty(pwdText)) {
					UiUtils.showShortToast(owner.getApplicationContext(),
							"请输入验证码");
				} else {
					// The typed code must match the stored temporary password exactly; extra
					// spaces or a code from an earlier request fail.
					if (!pwdText.equals(tmpPwd)) {
						UiUtils.showShortToast(owner.getApplicationContext(),
								"验证码错误");
					} else {
						Intent intent = new Intent(owner.getApplicationContext(),
								UpdatePasswdActivity.class);
						// oldPwd comes from the clicked view's tag and is "" when that tag is
						// unset.
						String oldPwd = v.getTag() == null ? "" : v.getTag()
								.toString();
						intent.putExtra("oldPwd", oldPwd);
						intent.putExtra("tmpPwd", pwdText);
						intent.putExtra("phonenum", phone);
						// "from" is the Class.toString() of RetrievePasswdActivity, which is
						// "class " followed by its full name.
						intent.putExtra("from", RetrievePasswdActivity.class.toString());
						owner.startActivity(intent);
						owner.overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
					}
				}
			} else {
				UiUtils.showShortToast(owner.getApplicationContext(),
						"请输入正确的手机号");
			}
		}
	}
}
