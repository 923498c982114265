/*
 * Screen for changing the account's phone number. initViews binds the number and code fields and
 * title, initHandler creates a PhoneNumHandler, and initListeners gives the back, send-code and
 * verify views listeners that each receive this activity.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneNum extends SwipeBackActivity {
	private TextView titleText, updatePhoneText;
	private ImageView titleLeftImage;
	Button vertifyButton;
	EditText updateTelEdit, vertifyEdit;
	String phoneNumber, verifyCode;
	/**
	 * Package-visible state, reachable by the helper classes that receive the activity.
	 */
	boolean isCounting = false, isSending = false;
	Map params = new HashMap();
	Handler phoneHandler;

	protected void initViews() {
		vertifyButton = (Button) findViewById(R.id.vertify_btn);
		vertifyEdit = (EditText) findViewById(R.id.vertify_et);
		updateTelEdit = (EditText) findViewById(R.id.updatetel_et);
		updatePhoneText = (TextView) findViewById(R.id.update_phonenum_tv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("变更手机号");
		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);
	}

	protected void initListeners() {
		titleLeftImage.setOnClickListener(new UpdatePhoneBackClickListener(this));
		vertifyButton.setOnClickListener(new SendAuthCodeClickListener(this));
		updatePhoneText.setOnClickListener(new VerifyAuthCodeClickListener(this));
	}

	protected void initHandler() {
		phoneHandler = new PhoneNumHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, which is why both precede
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_update_phonenum);
		super.onCreate(savedInstanceState);
		initViews();
		// The handler is created before listeners are attached, so phoneHandler is set before any
		// click can arrive.
		initHandler();
		initListeners();
	}
}
