/*
 * Collects a nickname and a password, and takes a phone number passed in the "phonenum" extra.
 * onCreate sets the layout, reads the extra if there are extras, binds the two edit boxes and the
 * next button, and attaches the button listener. validateInput checks the nickname and then the
 * password in a fixed order and shows a message only for the first failure. handler links the page
 * with its asynchronous tasks.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.util.AppNavigator;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**昵称密码设置Activity
 */
public class NicknamePasswordActivity extends BaseActivity {
	/** 手机号 */
	String phoneNumber;
	
	/** 昵称输入框 */
	EditText nicknameEdit;
	
	/** 密码输入框 */
	EditText passwordEdit;
	
	/**邮箱 */
	String email;

	/** 下一步按钮 */
	private Button nextBtn;

	/** 页面 和异步任务间通信Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new PasswordHandler(this);

	/**
	 * 验证昵称和密码是否合法
	 */
	final boolean validateInput() throws UnsupportedEncodingException {
		boolean nickCanUse = false; // 判断昵称格式是否可通过
		String name = nicknameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		// The nickname allows CJK ideographs from U+4E00 to U+9FA5, underscore, letters and
		// digits, and at least one of them.
		Pattern nickPattern = Pattern.compile("^[\u4E00-\u9FA5_a-zA-Z0-9]+$");
		Matcher nickMatcher = nickPattern.matcher(name);
		// This pattern has no anchors, but matches() still requires the whole password to fit it.
		Pattern pwdPattern = Pattern.compile("[A-Za-z0-9_]+");
		Matcher pwdMatcher = pwdPattern.matcher(password);

		if ("".equals(name)) {
			AppNavigator.showMessage(getApplicationContext(), "昵称不能为空");
		} else if (!nickMatcher.matches()) {
			AppNavigator.showMessage(getApplicationContext(), "昵称只能输入汉字、字母、数字及下划线");
		} else if (name.getBytes("GBK").length > 20) {
			AppNavigator.showMessage(getApplicationContext(), "昵称不能大于20个字符");
		} else if ("".equals(password) || password.length() < 6) {
			AppNavigator.showMessage(getApplicationContext(), "密码不能为空或小于6位");
		} else if ("_".equals(name)) {
			AppNavigator.showMessage(getApplicationContext(), "用户名格式错误");
		} else if(password.length() > 20) {
			AppNavigator.showMessage(getApplicationContext(), "密码不能大于20位");
		} else if (!pwdMatcher.matches()) {
			AppNavigator.showMessage(getApplicationContext(), "密码只能输入字母、数字及下划线");
		} else {
			nickCanUse = true;
		}
		return nickCanUse;
	}

	
	/** 初始化各种监听器 */
	protected void initListeners() {
		nextBtn.setOnClickListener(new NextClickListener(this));
	}

	/** 初始化控件 */
	protected void initViews() {
		nextBtn = (Button) findViewById(R.id.nnps_top_next_btn);
		nicknameEdit = (EditText) findViewById(R.id.nnps_email_et);
		passwordEdit = (EditText) findViewById(R.id.nnps_password_et);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nickname_password);
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			// Without extras, phoneNumber stays null.
			phoneNumber = intent.getExtras().getString("phonenum");
		}
		initViews();
		initListeners();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		return super.onKeyDown(keyCode, event);
	}
}
