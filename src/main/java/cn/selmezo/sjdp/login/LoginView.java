/*
 * Drives a login panel inside a given root view. It finds the input fields and buttons, builds a
 * loading dialog that the user cannot cancel, and connects the QQ and Weibo sign-in helpers to
 * their callbacks. Its package-private fields are the shared state that the click listeners, tasks
 * and LoginMessageHandler read and write, such as the phone number, verification code and
 * loginParams. Callers construct it, then call bindClickListeners to make the buttons work,
 * optionally set a success callback, and forward activity results for QQ.
 */
package cn.selmezo.sjdp.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.widget.login.QqLogin;
import cn.selmezo.sjdp.widget.login.WeiboLogin;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录面板：手机验证码注册、密码登录、找回密码及QQ、微博登录。
 * The views are looked up in the given root view: the home page's right panel or a whole window.
 */
public class LoginView {

	final Activity activity;
	final LoginMessageHandler handler;
	// 获取验证码的请求参数
	final Map<String, String> loginParams = new HashMap<String, String>();
	/**
	 * Set by SendCodeClickListener only after the number passes validation; registration checks
	 * this field, not the text field.
	 */
	String phoneNumber;
	String verifyCode;
	// 已请求验证码，倒计时进行中
	boolean codeRequested = false;
	LoginSuccessCallback loginListener;

	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	Button sendCodeButton;
	private Button registerButton;
	private Button loginButton;
	private TextView forgetPasswdText;
	private ImageView qqLoginIcon;
	private ImageView weiboLoginIcon;

	AlertDialog loadingDialog;
	TextView loadingText;
	Animation rotateAnimation;

	QqLogin qqLogin;
	WeiboLogin weiboLogin;

	public LoginView(Activity activity, View rootView) {
		this.activity = activity;
		// Must be assigned before ThirdPartyLoginHost is built below, because that constructor
		// copies owner.handler.
		this.handler = new LoginMessageHandler(this);
		findViews(rootView);
		initLoadingDialog();
		qqLogin = new QqLogin(activity);
		qqLogin.setCallback(new ThirdPartyLoginHost(this));
		weiboLogin = new WeiboLogin(activity);
		weiboLogin.setCallback(new WeiboLoginListener(this));
	}

	private void findViews(View rootView) {
		phoneEdit = (EditText) rootView.findViewById(R.id.login_phone_et);
		codeEdit = (EditText) rootView.findViewById(R.id.login_code_et);
		sendCodeButton = (Button) rootView.findViewById(R.id.login_send_code_btn);
		registerButton = (Button) rootView.findViewById(R.id.login_register_btn);
		passwordEdit = (EditText) rootView.findViewById(R.id.login_password_et);
		loginButton = (Button) rootView.findViewById(R.id.login_btn);
		forgetPasswdText = (TextView) rootView.findViewById(R.id.login_forget_pwd_tv);
		qqLoginIcon = (ImageView) rootView.findViewById(R.id.login_qq_iv);
		weiboLoginIcon = (ImageView) rootView.findViewById(R.id.login_weibo_iv);
	}

	/**
	 * The loading view is inflated without a parent because it is handed to the dialog.
	 */
	@SuppressLint("InflateParams")
	private void initLoadingDialog() {
		// The animation and the layout use the application context, while the dialog itself is
		// built on the activity.
		rotateAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
				R.anim.update_loading_progressbar_anim);
		View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.loading_dialog, null);
		ImageView loadingIcon = (ImageView) view.findViewById(R.id.loading_iv);
		loadingText = (TextView) view.findViewById(R.id.loading_tv);
		// The caption is forced visible and set to the login text, so this dialog always shows the
		// login message.
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("登录中...");
		loadingIcon.setAnimation(rotateAnimation);
		// setCancelable(false) stops the back key from closing the dialog, so only code can
		// dismiss it.
		loadingDialog = new AlertDialog.Builder(activity).setCancelable(false).create();
		loadingDialog.setView(view, 0, 0, 0, 0);
		loadingDialog.setOnShowListener(new ResetTimerOnShowListener(this));
		loadingDialog.setOnCancelListener(new CancelTimerOnCancelListener(this));
		loadingDialog.setOnDismissListener(new CancelTimerOnDismissListener(this));
	}

	/**
	 * The constructor does not call this; until it runs, taps on the panel's buttons and icons do
	 * nothing.
	 */
	public void bindClickListeners() {
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterCodeClickListener(this));
		loginButton.setOnClickListener(new PasswordLoginClickListener(this));
		forgetPasswdText.setOnClickListener(new ForgetPasswdClickListener(this));
		qqLoginIcon.setOnClickListener(new QqLoginClickListener(this));
		weiboLoginIcon.setOnClickListener(new WeiboLoginClickListener(this));
	}

	public void setLoginListener(LoginSuccessCallback loginListener) {
		this.loginListener = loginListener;
	}

	/**
	 * The hosting activity forwards its results here for the QQ sign-in screen.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		qqLogin.onActivityResult(requestCode, resultCode, data);
	}
}
