/*
 * Feedback form with content, contact and address fields. onCreate inflates the layout, binds
 * views in findViews, then attaches the back and submit listeners in setListeners. validateInput
 * checks the contact pattern first, then content, then contact emptiness, and toasts only the
 * first failure.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 故障反馈
 */
public class FeedbackActivity extends BaseActivity {

	ImageView backImage;
	EditText contentEdit;
	EditText contactEdit;
	EditText addressEdit;
	private Button submitButton;

	protected void findViews() {
		backImage = (ImageView) findViewById(R.id.feedback_top_back_iv);
		contentEdit = (EditText) findViewById(R.id.feedback_info_et);
		contactEdit = (EditText) findViewById(R.id.feedback_contact_et);
		addressEdit = (EditText) findViewById(R.id.feedback_address_et);
		submitButton = (Button) findViewById(R.id.feedback_submit_btn);
	}

	/**
	 * 监听设置
	 */
	protected void setListeners() {
		backImage.setOnClickListener(new FeedbackBackClickListener(this));

		submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	/**
	 * The handler and the sending flag are shared with the listener and handler classes through
	 * this activity reference.
	 */
	Handler handler = new FeedbackResultHandler(this);
	boolean sending = false;

	/**
	 * 校验用户输入
	 */
	final boolean validateInput() {
		boolean isPass = false;
		Pattern pattern = Pattern.compile("[A-Za-z0-9_@.-]+");
		Matcher matcher = pattern.matcher(contactEdit.getText().toString());
		if (!matcher.matches()) {
			Toast.makeText(FeedbackActivity.this, "请填写正确的联系方式", Toast.LENGTH_LONG)
					.show();
		} else if ("".equals(contentEdit.getText().toString())) {
			Toast.makeText(FeedbackActivity.this, "请填写内容", Toast.LENGTH_LONG)
					.show();
		} else if ("".equals(contactEdit.getText().toString())) {
			Toast.makeText(FeedbackActivity.this, "请填写联系方式", Toast.LENGTH_LONG)
					.show();
		} else {
			isPass = true;
		}
		return isPass;
	}

	@Override
	protected void hideKeyboard() {
	    super.hideKeyboard();
		// Uses the back image's window token, which belongs to this activity's window, to close
		// the soft keyboard.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(backImage.getWindowToken(),
				0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_feedback);

		findViews();
		setListeners();
	}

}
