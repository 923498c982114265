/*
 * Collects a nickname and a password on one screen and keeps the "phonenum" extra from the
 * starting intent in phoneNum. onCreate must call isSwipeLeft before isSwipeRight, because the
 * latter sets a listener on nextButton, which the former looks up. validateInput checks the
 * nickname first and then the password. It shows a toast for the first rule broken and returns
 * true only when all checks pass.
 */
package cn.selmezo.sjdp.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UiUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NicknamePasswordActivity extends SwipeBackActivity {
	EditText passwordEdit;
	String pendingText;
	String phoneNum;
	String userId;
	private Button nextButton;
	EditText emailEdit;
	Handler registerHandler = new RegisterResultHandler(this);

	final boolean validateInput() {
		boolean flag = false;
		// The nickname comes from the field held in emailEdit.
		String nickName = this.emailEdit.getText().toString().trim();
		String password = this.passwordEdit.getText().toString().trim();

		Pattern p = Pattern.compile("^[\u4e00-\u9fa5_a-zA-Z0-9]+$");
		// p2 has no anchors, but matches() requires the whole string to match, so any char outside
		// letters, digits and underscore fails.
		Pattern p2 = Pattern.compile("[A-Za-z0-9_]+");

		Matcher m = p.matcher(nickName);
		Matcher m2 = p2.matcher(password);

		// The nickname rules match NickNameModifyActivity.validateName: non-empty, the allowed
		// character set, and at most 20 chars.
		if ("".equals(nickName)) {
			UiUtils.showShortToast(getApplicationContext(), "昵称不能为空");
		} else if (!m.matches()) {
			UiUtils.showShortToast(getApplicationContext(), "昵称只能输入汉字、字母、数字及下划线");
		} else if (nickName.length() > 20) {
			UiUtils.showShortToast(getApplicationContext(), "昵称不能大于20个字");
		} else if (("".equals(password)) || (password.length() < 6)) {
			UiUtils.showShortToast(getApplicationContext(), "密码不能为空或小于6位");
		} else if (password.length() > 20) {
			UiUtils.showShortToast(getApplicationContext(), "密码不能大于20位");
		} else if (!m2.matches()) {
			UiUtils.showShortToast(getApplicationContext(), "密码只能输入字母、数字及下划线");
		} else {
			flag = true;
		}
		return flag;
	}

	protected void isSwipeRight() {
		this.nextButton.setOnClickListener(new RegisterClickListener(this));
	}

	protected void isSwipeLeft() {
		this.nextButton = (Button) findViewById(R.id.nnps_top_next_btn);
		this.emailEdit = (EditText) findViewById(R.id.nnps_email_et);
		this.passwordEdit = (EditText) findViewById(R.id.nnps_password_et);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nickname_password);
		Intent intent = getIntent();
		// Both the intent and its extras are checked, so a missing bundle leaves phoneNum null
		// instead of throwing.
		if ((intent != null) && (intent.getExtras() != null)) {
			this.phoneNum = intent.getExtras().getString("phonenum");
		}
		isSwipeLeft();
		isSwipeRight();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
