/*
 * Screen for requesting a temporary password. initViews binds the phone and password fields and
 * builds a non-cancelable loading dialog with an animated icon. initData pre-fills the phone field
 * from the "phonenum" extra and then attaches the listeners. initHandler creates a ResultHandler.
 * A released back key goes to exitPage instead of the default behavior.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import java.util.Timer;

public class RetrievePasswdActivity extends BaseActivity {
	private ImageView backImage;
	EditText phoneEditText, pwdEditText;
	Button tempPwdButton, forgetLoginButton;
	Animation loadingAnimation;
	AlertDialog loadingDialog;
	private ImageView loadingImage;
	Handler resultHandler;
	boolean locked = false;
	Timer timer;

	private void bindListeners() {
		// Needs loadingDialog, so this may run only after initViews.
		loadingDialog.setOnShowListener(new DialogShowListener(this));
		loadingDialog.setOnCancelListener(new DialogCancelListener(this));
		backImage.setOnClickListener(new BackClickListener2(this));
		tempPwdButton.setOnClickListener(new PwdClickListener(this));
		forgetLoginButton.setOnClickListener(new LoginClickListener(this));
	}

	/**
	 * Returning true marks the key event as consumed.
	 */
	private boolean handleBack() {
		exitPage();
		return true;
	}

	@SuppressLint("InflateParams")
	protected void initViews() {
		backImage = (ImageView) findViewById(R.id.top_left_iv);
		forgetLoginButton = (Button) findViewById(R.id.forget_login_btn);
		phoneEditText = (EditText) findViewById(R.id.temp_login_tele_et);
		pwdEditText = (EditText) findViewById(R.id.temp_pwd_et);
		tempPwdButton = (Button) findViewById(R.id.temp_pwd_btn);

		loadingAnimation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.update_loading_progressbar_anim);
		View dialog = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.loading_dialog, null);
		loadingImage = (ImageView) dialog.findViewById(R.id.loading_iv);
		loadingImage.setAnimation(loadingAnimation);
		// setCancelable(false) keeps back presses and outside taps from closing the dialog.
		loadingDialog = new AlertDialog.Builder(this).setCancelable(false)
				.setView(dialog).create();
	}

	protected void initData() {
		String phonenum = getIntent().getStringExtra("phonenum");
		// An empty or missing extra leaves the field as laid out.
		if (!TextUtils.isEmpty(phonenum)) {
			phoneEditText.setText(phonenum);
		}
		bindListeners();
	}

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		resultHandler = new ResultHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_forgetpwd);
		initViews();
		// initData binds listeners, so it follows initViews, which creates every view they attach
		// to.
		initData();
		initHandler();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP) {
			return handleBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}
