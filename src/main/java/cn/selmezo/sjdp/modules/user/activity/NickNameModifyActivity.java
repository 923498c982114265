/*
 * Edits the logged-in user's nickname. onCreate sets the layout and binds the back and confirm
 * buttons. It fills the edit box from UserSession with the cursor at the end, then loads the clear
 * icon and attaches the text watcher and touch listener. validateNickName decides whether the
 * entered name may be used and shows a message for the first rule it breaks. handler links the
 * screen with its asynchronous tasks.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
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
import cn.selmezo.sjdp.common.util.UserSession;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.util.AppNavigator;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 昵称修改  Activity
 *
 */
public class NickNameModifyActivity extends BaseActivity{
	/**清除按钮图标*/
	Drawable  clearIcon;
	
	/**昵称*/
	String nickName = "";
	/**昵称textWatcher*/
	private TextWatcher textWatcher = new NameTextWatcher(this);
	
	
	/** 修改昵称的取消按钮 */
	private ImageView backIv;
	/** 确定修改昵称按钮 */
	private Button confirmBtn;
	/** 昵称编辑框 */
	EditText nameEdit;

	
	/** 昵称touch事件 */
	private View.OnTouchListener touchListener = new NameTouchListener(this);
	
	/** 昵称修改 和各个异步编辑任务间通信Handler */
	@SuppressLint("HandlerLeak")
	Handler handler = new NameHandler(this);
	
	
	/** 昵称是否有效*/
	boolean isValid = false;


	/**验证昵称正确性*/
	final boolean validateNickName() throws UnsupportedEncodingException{
		boolean nickCanUse = false; //判断昵称格式是否可通过
		// Leading and trailing spaces are trimmed, so a name of only spaces counts as empty.
		String name = nameEdit.getText().toString().trim();
		// Allows only CJK ideographs from U+4E00 to U+9FA5, the underscore, ASCII letters and
		// digits. ^, + and $ require at least one such character and nothing else.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA5_a-zA-Z0-9]+$");
		Matcher m = p.matcher(name);
		// The checks run in this order, and only the first failure is reported.
		if("".equals(name)) {
			Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
		}else if(!m.matches()) {
		    AppNavigator.showMessage(getApplicationContext(), "昵称只能输入汉字、字母、数字及下划线");
		}else if(name.getBytes("GBK").length > 20) {
		    AppNavigator.showMessage(getApplicationContext(), "昵称不大于20个字符");
		}else if("_".equals(name)) {
			AppNavigator.showMessage(getApplicationContext(), "用户名格式错误");
		}else {
			nickCanUse = true;
		}
		return nickCanUse;
	}

	
	/** 为页面上面各控件绑定控件 */
	protected void initViews() {
		confirmBtn = (Button) findViewById(R.id.modify_nickname_confirm_iv);
		backIv = (ImageView) findViewById(R.id.nn_modify_top_back_iv);
		nameEdit = (EditText) findViewById(R.id.nn_modify_name_et);
	}

	/** 为页面上各个控件绑定事件 */
	protected void initListeners() {
		backIv.setOnClickListener(new NickNameBackClickListener(this));
		confirmBtn.setOnClickListener(new ConfirmClickListener(this));
		nameEdit.setText(UserSession.getNickName() );
		// setSelection must come after setText, because the index has to lie within the text.
		// Length n puts the cursor after the last character.
		nameEdit.setSelection(UserSession.getNickName().length()); // 设置光标位置
		nameEdit.setOnEditorActionListener(new EditorActionListener(this));// 虚拟键盘监听
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_nickname_modify);
		
		initViews();
		initListeners();
		
		// 初始化资源
		clearIcon = getResources().getDrawable(R.drawable.nickname_delete);
		// The watcher is added only after initListeners has filled in the nickname, so the prefill
		// does not fire it.
		nameEdit.addTextChangedListener(textWatcher);
		nameEdit.setOnTouchListener(touchListener);
		
		
	}

	
	


}
