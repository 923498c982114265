/*
 * Settings screen. Four check boxes start from UserSession flags and hand changes to their
 * listeners. Rows open secret, feedback, grade, update-check and about actions. The cache row
 * shows the size of ImageLoader's disk cache, and a prebuilt dialog offers update or cancel. A
 * result for request code 3 saves the returned "preference" on a background thread. The activity
 * registers with ActivityRegistry in onCreate and unregisters in onDestroy.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.preference.UserSession;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.entity.CheckUpdateBean;
import cn.selmezo.sjdp.modules.user.util.ActivityRegistry;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import com.fennolio.bal.util.FileUtil;
import com.fennolio.bal.util.PackageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class SettingActivity extends BaseActivity {

	Dialog updateDialog;
	private CheckBox pushMessageCheck;
	private CheckBox cache23gCheck;
	private CheckBox upload23gCheck;
	private CheckBox checkUpdateCheck;
	private LinearLayout cleanCacheLayout, secretLayout, feedbackLayout;
	private LinearLayout gradeLayout, checkUpdateLayout, aboutUsLayout;
	TextView cleanCacheText;
	private TextView currentVersionText;
	private ImageView backImage;
	@SuppressLint("HandlerLeak")
	Handler cacheHandler = new SettingHandler(this);
	@SuppressLint("HandlerLeak")
	Handler updateHandler = new UpdateHandler(this);
	CheckUpdateBean updateBean;

	/**
	 * new BigDecimal(double) uses the exact binary value, then rounds half-up to two places:
	 * 3.14159 gives 3.14.
	 */
	private double roundTwoDecimals(double d) {
		BigDecimal bd = new BigDecimal(d);
		BigDecimal bd2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd2.doubleValue();
	}

	private void showCacheSize() {
		// Despite its name, this holds kilobytes from getFolderSizeKB; if that call throws, it
		// stays 0 and the text reads "(0.0KB)".
		double mb = 0.0;
		try {
			mb = FileUtil.getFolderSizeKB(ImageLoader.getInstance()
					.getDiskCache().getDirectory());
		} catch (Exception e) {
			e.printStackTrace();
		}
		String sizeText = "(";
		// Sizes strictly above 1024 KB show in MB: 2048 becomes "(2.0MB)", while 1024 stays
		// "(1024.0KB)" and 512.456 becomes "(512.46KB)".
		if (mb > 1024) {
			sizeText += roundTwoDecimals(mb / 1024) + "MB)";
		} else {
			sizeText += roundTwoDecimals(mb) + "KB)";
		}
		cleanCacheText.setText(sizeText);
	}

	protected void initViews() {
		backImage = (ImageView) findViewById(R.id.setting_back_iv);
		pushMessageCheck = (CheckBox) findViewById(R.id.setting_push_message_cb);
		cache23gCheck = (CheckBox) findViewById(R.id.setting_23g_cache_cb);
		upload23gCheck = (CheckBox) findViewById(R.id.setting_23g_upload_cb);
		checkUpdateCheck = (CheckBox) findViewById(R.id.setting_check_update_cb);
		cleanCacheLayout = (LinearLayout) findViewById(R.id.setting_clean_cache_ll);
		secretLayout = (LinearLayout) findViewById(R.id.setting_secret_ll);
		cleanCacheText = (TextView) findViewById(R.id.setting_clean_cache_tv);
		feedbackLayout = (LinearLayout) findViewById(R.id.setting_feedback_ll);
		gradeLayout = (LinearLayout) findViewById(R.id.setting_grade_ll);
		checkUpdateLayout = (LinearLayout) findViewById(R.id.setting_check_update_ll);
		currentVersionText = (TextView) findViewById(R.id.setting_cur_version_tv);
		aboutUsLayout = (LinearLayout) findViewById(R.id.setting_about_us_ll);
	}

	protected void initListeners() {
		// Built once here and reused; the listeners receive the activity to act on the choice.
		updateDialog = new AlertDialog.Builder(this)
				.setMessage("检查到新版本")
				.setPositiveButton("更新", new UpdateConfirmListener(this))
				.setNegativeButton("取消", new UpdateCancelListener(this))
				.create();

		// Above API level 10 the check box labels are cleared, leaving only the boxes.
		if (Build.VERSION.SDK_INT > 10) {
			pushMessageCheck.setText("");
			cache23gCheck.setText("");
			upload23gCheck.setText("");
			checkUpdateCheck.setText("");
		}
		backImage.setOnClickListener(new SettingBackListener(this));
		// Each box is checked before its listener is attached, so loading the saved state does not
		// fire the listeners.
		pushMessageCheck.setChecked(UserSession.isPushMessageEnabled());
		pushMessageCheck
				.setOnCheckedChangeListener(new PushCheckListener(this));
		cache23gCheck.setChecked(UserSession.isCache23gEnabled());
		cache23gCheck.setOnCheckedChangeListener(new CacheCheckListener(this));
		upload23gCheck.setChecked(UserSession.isUpload23gEnabled());
		upload23gCheck
				.setOnCheckedChangeListener(new UploadCheckListener(this));
		checkUpdateCheck.setChecked(UserSession.isCheckUpdateEnabled());
		checkUpdateCheck
				.setOnCheckedChangeListener(new AutoUpdateCheckListener(this));
		secretLayout.setOnClickListener(new SecretClickListener(this));
		// The size is read once while setting up, on the calling thread.
		showCacheSize();
		cleanCacheLayout.setOnClickListener(new CleanCacheClickListener(this));
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		gradeLayout.setOnClickListener(new GradeClickListener(this));
		checkUpdateLayout.setOnClickListener(new CheckUpdateClickListener(this));
		currentVersionText.setText("(当前版本:" + PackageUtil.getAppVersionName() + ")");
		aboutUsLayout.setOnClickListener(new AboutClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result for request code 3 is handled; the save runs off the main
		// thread.
		if (requestCode == 3
				&& resultCode == Activity.RESULT_OK) {
			String preference = data.getStringExtra("preference");
			Thread thread = new Thread(new PreferenceSaveTask(this, preference));
			thread.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate but still before setContentView, which this call requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_setting);
		ActivityRegistry.getInstance().register(this);
		initViews();
		initListeners();
		UserActionTracker.track(getApplicationContext(), "75");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate.
		ActivityRegistry.getInstance().unregister();
	}
}
