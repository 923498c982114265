package cn.selmezo.sjdp.modules.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneNum extends BaseActivity {
	private TextView titleText, updatePhoneText;
	private ImageView titleLeftImage;
	Button vertifyButton;
	EditText phoneEdit, vertifyEdit;
	String phoneNum, vertifyCode;
	boolean vertifying = false, sending = false;
	/**
	 * Raw Map shared by the screen's listeners and handler for request parameters.
	 */
	Map params = new HashMap();
	Handler handler;

	protected void initViews() {
		vertifyButton = (Button) findViewById(R.id.vertify_btn);
		vertifyEdit = (EditText) findViewById(R.id.vertify_et);
		phoneEdit = (EditText) findViewById(R.id.updatetel_et);
		updatePhoneText = (TextView) findViewById(R.id.update_phonenum_tv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("变更手机号");
		titleLeftImage = (ImageView) findViewById(R.id.title_left_iv);
	}

	protected void initListeners() {
		titleLeftImage.setOnClickListener(new PhoneBackClickListener(this));
		vertifyButton.setOnClickListener(new VertifyClickListener(this));
		updatePhoneText.setOnClickListener(new UpdatePhoneClickListener(this));
	}

	protected void initHandler() {
		handler = new PhoneHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before content is added, so it and setContentView run
		// here ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_update_phonenum);
		super.onCreate(savedInstanceState);
		// Views are looked up before the handler and listeners are created, because the listeners
		// attach to those views.
		initViews();
		initHandler();
		initListeners();
	}
}
