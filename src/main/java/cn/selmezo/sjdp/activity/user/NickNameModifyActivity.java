/*
 * Lets the user edit the nickname, prefilled from UserPreferences, with a text watcher, a touch
 * listener and a clear icon attached to the field. validateName trims the text and rejects it when
 * empty, when it has characters other than CJK ideographs, ASCII letters, digits and underscore,
 * or when it is longer than 20 chars. Each rejection shows its own toast and returns false.
 */
package cn.selmezo.sjdp.activity.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserPreferences;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NickNameModifyActivity extends SwipeBackActivity{
	private ImageView backIcon;
	private Button confirmButton;
	Drawable clearIcon;
	EditText nameEdit;
	String nickName="";
	private TextWatcher nameWatcher=new NickNameWatcher(this);
	private View.OnTouchListener touchListener=new ClearIconTouchListener(this);
	Handler nickNameHandler=new NickNameHandler(this);
	boolean submitting=false;
	
	/**
	 * Checks stop at the first failure. For example, "  ab_1 " trims to "ab_1" and passes, "a b"
	 * fails the pattern, and 21 ideographs pass the pattern but fail the length check.
	 */
	final boolean validateName() {
		String s = this.nameEdit.getText().toString().trim();
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5_a-zA-Z0-9]+$");

		Matcher m = p.matcher(s);
		boolean flag = false;
		if ("".equals(s)) {
			Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
		} else if (!m.matches()) {
			UiUtils.showShortToast(getApplicationContext(), "昵称只能输入汉字、字母、数字及下划线");
		} else if (s.length() > 20) {
			UiUtils.showShortToast(getApplicationContext(), "昵称不能大于20个字");
		} else {
			flag = true;
		}
		return flag;
	}

	protected void isSwipeRight() {
		confirmButton = (Button) findViewById(R.id.modify_nickname_confirm_iv);
		backIcon = (ImageView) findViewById(R.id.nn_modify_top_back_iv);
		nameEdit = (EditText) findViewById(R.id.nn_modify_name_et);
	}

	protected void isSwipeLeft() {
		backIcon.setOnClickListener(new BackClickListener(this));
		confirmButton.setOnClickListener(new NickNameSubmitClickListener(this));
		nameEdit.setText(UserPreferences.getNickname());
		// Places the cursor after the last character of the prefilled nickname.
		nameEdit.setSelection(UserPreferences.getNickname().length());
		nameEdit.setOnEditorActionListener(new NickNameEditorActionListener(this));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_nickname_modify);
		isSwipeRight();
		isSwipeLeft();
		// Loaded before the watcher and touch listener are attached, so clearIcon is already set
		// when they first run.
		clearIcon=this.getResources().getDrawable(R.drawable.nickname_delete);
		nameEdit.addTextChangedListener(this.nameWatcher);
		nameEdit.setOnTouchListener(this.touchListener);
	}
}
