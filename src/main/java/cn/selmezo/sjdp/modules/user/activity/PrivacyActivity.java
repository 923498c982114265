/*
 * Shows three privacy checkboxes, for posts, stores and marks. onCreate binds the views, attaches
 * a change listener to each box, and clears the box labels on newer API levels. It then sets the
 * back listener and finally checks each box to match the value stored in UserPreferences. Each box
 * has its own listener and its own handler for asynchronous work.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.base.SwipeBackActivity;

/**
 * 隐私设置界面
 * 
 */
public class PrivacyActivity extends SwipeBackActivity {


	/**返回按钮*/
	private ImageView backIv;
    /**三个checkBox*/
	private CheckBox postCheckBox,storeCheckBox,markCheckBox;

	/** 各隐私选项和异步任务间通信Handler */
	@SuppressLint("HandlerLeak")
	Handler postHandler = new PostHandler(this);
	@SuppressLint("HandlerLeak")
	Handler storeHandler = new StoreHandler(this);
	@SuppressLint("HandlerLeak")
	Handler markHandler = new MarkHandler(this);
	
	private void bindPostCheck() {
		postCheckBox.setOnCheckedChangeListener(
				new PostCheckedListener(this));
	}

	private void bindStoreCheck() {
		storeCheckBox.setOnCheckedChangeListener(
				new StoreCheckedListener(this));
	}

	private void bindMarkCheck() {
		markCheckBox.setOnCheckedChangeListener(
				new MarkCheckedListener(this));
	}
	
	/**
	 * 初始化控件
	 */
	protected void initViews() {
		backIv = (ImageView) findViewById(R.id.privacy_back_iv);
		postCheckBox = (CheckBox)findViewById(R.id.privacy_mypost_cb);
		storeCheckBox = (CheckBox)findViewById(R.id.privacy_mystore_cb);
		markCheckBox = (CheckBox)findViewById(R.id.privacy_mymark_cb);
	}

	protected void setupViews() {

		// Add Listeners
		bindPostCheck();
		bindStoreCheck();
		bindMarkCheck();
	    // SDK_INT above 10 means API 11 or later, where the texts are emptied. Older versions keep
	    // the text from the layout.
	    if(Build.VERSION.SDK_INT>10){
			postCheckBox.setText("");
			storeCheckBox.setText("");
			markCheckBox.setText("");
	    	
	    }
		backIv.setOnClickListener(new PrivacyBackClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_privacy);
		initViews();
		setupViews();
		// The listeners are attached before these stored values are applied. setChecked therefore
		// fires a box's listener whenever the stored state differs from the box's current one.
		if(UserPreferences.isPostPrivacyOn()){
			postCheckBox.setChecked(true);
		}else{
			postCheckBox.setChecked(false);			
		}
		if(UserPreferences.isStorePrivacyOn()){
			storeCheckBox.setChecked(true);
			
		}else{
			storeCheckBox.setChecked(false);			
		}
		if(UserPreferences.isMarkPrivacyOn()){
			markCheckBox.setChecked(true);
		}else{
			markCheckBox.setChecked(false);		
		
		}
	}



}
