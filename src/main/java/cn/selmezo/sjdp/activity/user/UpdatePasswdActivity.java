/*
 * Lets the user set a new password and, once done, sends them back to login. Tapping the submit
 * text validates the fields, shows a non-cancelable loading dialog and starts a PasswordUpdateTask
 * on a new thread with the new and old passwords. Intent extras decide whether the
 * original-password row is shown, and that row's visibility in turn decides whether the
 * old-password checks run. The done button clears stored user data and opens LoginActivity.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswdActivity extends SwipeBackActivity implements
		View.OnClickListener {

	private ImageView titleLeftImage;
	/**
	 * Package-visible, unlike most fields, so helper classes in this package that receive the
	 * activity can reach these layouts.
	 */
	LinearLayout updatePasswdLayout, originalPasswdLayout, updateOkLayout;
	private EditText originalPwdEdit, newPwdEdit, confirmPwdEdit;
	private Button doneButton;
	private TextView updatePwdText, titleText;
	private String oldPwd, from;
	/**
	 * Filled from intent extras in onNewIntent.
	 */
	String tmpPwd, phoneNum;
	AlertDialog loadingDialog;
	RotateAnimation loadingAnimation;
	Handler passwdHandler;

	@SuppressLint("InflateParams")
	protected void initViews() {
		updateOkLayout = (LinearLayout) findViewById(R.id.update_ok_ll);
		updateOkLayout.setVisibility(View.GONE);
		updatePasswdLayout = (LinearLayout) findViewById(R.id.update_passwd_ll);
		updatePasswdLayout.setVisibility(View.VISIBLE);
		originalPasswdLayout = (LinearLayout) findViewById(R.id.original_passwd_ll);
		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		updatePwdText = (TextView) findViewById(R.id.update_passwd_tv);
		originalPwdEdit = (EditText) findViewById(R.id.original_passwd_et);
		newPwdEdit = (EditText) findViewById(R.id.new_passwd_et);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_new_passwd_et);
		doneButton = (Button) findViewById(R.id.done_update_passwd_btn);

		titleText.setText("新密码");
		titleLeftImage.setOnClickListener(this);
		updatePwdText.setOnClickListener(this);
		doneButton.setOnClickListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);

		// The cast requires the animation resource to be a rotate animation, or this throws
		// ClassCastException.
		loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.update_loading_progressbar_anim);
		LinearInterpolator lin = new LinearInterpolator();
		loadingAnimation.setInterpolator(lin);
		// A linear interpolator with RESTART and INFINITE repeats makes the icon spin at a steady
		// rate with no pause between turns.
		loadingAnimation.setRepeatMode(Animation.RESTART);
		loadingAnimation.setRepeatCount(Animation.INFINITE);

		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.loading_dialog, null);
		loadingDialog = builder.create();
		// Zero spacing lets the inflated layout fill the dialog without the default padding.
		loadingDialog.setView(view, 0, 0, 0, 0);
		ImageView loadingIcon = (ImageView) view.findViewById(R.id.loading_iv);
		TextView loadingText = (TextView) view.findViewById(R.id.loading_tv);
		loadingText.setVisibility(View.VISIBLE);
		loadingText.setText("请稍后...");
		loadingIcon.setAnimation(loadingAnimation);
		loadingDialog.setOnShowListener(new TimerStartListener(this));
		loadingDialog.setOnCancelListener(new TimerCancelListener(this));
		loadingDialog.setOnDismissListener(new TimerDismissListener(this));
	}

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		passwdHandler = new UpdatePasswdHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_iv:
			UiUtils.hideSoftKeyboard(this, originalPwdEdit);
			this.finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.update_passwd_tv:
			// These locals shadow the fields of the same name, so what gets submitted is what the
			// user typed, not the extras.
			String oldPwd, newPwd, confirmPwd;
			oldPwd = originalPwdEdit.getText() ==null?"":originalPwdEdit.getText().toString();
			newPwd = newPwdEdit.getText() ==null?"":newPwdEdit.getText().toString();
			confirmPwd = confirmPwdEdit.getText() ==null?"":confirmPwdEdit.getText().toString();
			// The old-password checks run only while that row is visible; when it is hidden,
			// whatever the hidden field holds (normally empty) is still passed to the task.
			if (originalPasswdLayout.isShown()) {
				if (TextUtils.isEmpty(oldPwd)) {
					UiUtils.showShortToast(getApplicationContext(),
							"请输入原密码");
					break;
				} else if (oldPwd.equals(newPwd)) {
					UiUtils.showShortToast(getApplicationContext(),
							"新密码不能与旧密码相同");
					break;
				}

			}
			if (TextUtils.isEmpty(newPwd)) {
				UiUtils.showShortToast(getApplicationContext(),
						"请输入新密码");
				break;
			} else if (TextUtils.isEmpty(confirmPwd)) {
				UiUtils.showShortToast(getApplicationContext(),
						"请确认新密码");
				break;
			} else if (!newPwd.equals(confirmPwd)) {
				UiUtils.showShortToast(getApplicationContext(),
						"两次输入不一样，请重新确认新密码！");
				break;
			} else if (newPwd.length() < 6 || newPwd.length() > 20) {
				UiUtils.showShortToast(
						getApplicationContext(), "密码位数为6到20位");
				break;
			} else {
				// matches() needs the whole string to match, so one character outside letters,
				// digits and underscore rejects it.
				Pattern p = Pattern.compile("[A-Za-z0-9_]+");
				Matcher m = p.matcher(newPwd);
				if (!m.matches()) {
					UiUtils.showShortToast(getApplicationContext(),
							"密码只能输入字母、数字及下划线");
					break;
				}
			}
			// The dialog is shown before the thread starts, so its show listener runs before the
			// task can report back.
			loadingDialog.show();
			UiUtils.hideSoftKeyboard(this, v);
			new Thread(new PasswordUpdateTask(this, newPwd, oldPwd)).start();
			break;
		case R.id.done_update_passwd_btn:
			UserPreferences.clearUserData();
			startActivity(new Intent(UpdatePasswdActivity.this,
					LoginActivity.class));
			this.finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_updatepwd);
		initViews();
		// Reads the launching intent through the same path as later intents; it must follow
		// initViews because it hides originalPasswdLayout.
		onNewIntent(getIntent());
		initHandler();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			Bundle bd = intent.getExtras();
			// With no extras, the fields keep their earlier values; a present bundle missing a key
			// sets that field to null.
			if (bd != null) {
				oldPwd = bd.getString("oldPwd");
				tmpPwd = bd.getString("tmpPwd");
				from = bd.getString("from");
				phoneNum = bd.getString("phonenum");
			}
		}
		if (from != null) {
			// Class.toString() yields "class " plus the fully qualified name, so the caller must
			// pass exactly that string as "from".
			if (RetrievePasswdActivity.class.toString().equals(from)) {
				originalPasswdLayout.setVisibility(View.GONE);
			}
		}
	}
}
