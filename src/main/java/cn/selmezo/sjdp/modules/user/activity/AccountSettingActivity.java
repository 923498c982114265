/*
 * Account settings screen that shows avatar, nickname, sex, a masked phone number and preference
 * titles, all read from UserSession. onResume refreshes them, so edits made on other screens
 * appear on return. A new avatar comes from the camera or gallery. The result registers
 * mediaScanReceiver and broadcasts a scan request. cropLatestPhoto finds the file in MediaStore by
 * display name and starts a 160x160 crop, and the crop result is saved and uploaded on a
 * background thread guarded by avatarUploading. Logout clears caches and the session, then opens
 * home; the close option shuts the application down.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.session.UserSession;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.modules.base.BaseActivity;
import cn.selmezo.sjdp.modules.user.entity.PreferenceBean;
import cn.selmezo.sjdp.modules.user.manager.PreferenceManager;
import cn.selmezo.sjdp.modules.user.util.ActivityRegistry;
import cn.selmezo.sjdp.modules.user.util.AppNavigator;
import cn.selmezo.sjdp.modules.user.util.ImageUploader;
import cn.selmezo.sjdp.modules.user.widget.HeadIconPicker;
import cn.selmezo.sjdp.modules.user.widget.SexPicker;
import cn.selmezo.sjdp.modules.user.widget.cache.CacheCleaner;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import com.fennolio.bal.application.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户设置界面
 */
public class AccountSettingActivity extends BaseActivity implements
		View.OnClickListener {
	// 相机照片目录
	static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * Static, so it is shared by every instance; initComponents replaces it on each creation. It
	 * is registered in onActivityResult and unregistered in cropLatestPhoto.
	 */
	static MediaScanReceiver mediaScanReceiver; // 监听媒体扫描状态

	private LinearLayout headLayout; // 头像更改按钮
	RoundImageView headImage; // 用户头像
	private LinearLayout nicknameLayout; // 用户昵称按钮
	private TextView nicknameText; // 用户昵称文本
	private LinearLayout sexLayout; // 编辑性别按钮
	private TextView sexText; // 用户性别文本
	private LinearLayout storeAddressLayout; // 常用门店地址按钮
	private CheckBox anonymityCheck; // 是否匿名选择框
	private LinearLayout passwordLayout; // 用户改密码
	private LinearLayout phoneLayout; // 用户换绑手机
	private TextView phoneText; // 手机号码
	private RelativeLayout preferenceLayout; // 偏好项按钮
	private TextView preferencesText; // 用户偏好

	private TextView logoutText; // 退出按钮
	private View logoutDialogView; // 退出登录对话框布局
	private AlertDialog logoutDialog; // 退出确认对话框
	private LinearLayout logoutLayout; // 退出登录按钮
	private TextView closeText; // 退出app
	private TextView titleText;
	private ImageView backImage;

	RelativeLayout mainLayout;
	HeadIconPicker headIconPicker;
	SexPicker sexPicker;

	String photoName;
	/**
	 * The camera output target or the gallery-picked file. onSaveInstanceState keeps its path so a
	 * recreated activity can still find the photo when the result arrives.
	 */
	File photoFile; // 头像图片文件

	/**
	 * Non-cancelable, so the user cannot dismiss it while a pick or upload is in progress; result
	 * handling in onActivityResult dismisses it.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Holds the cropped bitmap taken from the crop result's "data" extra before it is saved and
	 * uploaded.
	 */
	Bitmap avatarBitmap = null;

	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new AccountUiHandler(this);

	@SuppressLint("InflateParams")
	protected void findViews() {
		logoutText = (TextView) findViewById(R.id.account_setting_logout_tv);

		// Inflated with a null root because it becomes the logout dialog's content, not part of
		// the activity layout.
		logoutDialogView = LayoutInflater.from(this).inflate(
				R.layout.logout_dialog, null);

		passwordLayout = (LinearLayout) findViewById(R.id.account_setting_change_passwd_ll);
		mainLayout = (RelativeLayout) findViewById(R.id.account_setting_main_rl);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		backImage = (ImageView) findViewById(R.id.title_left_iv);

		headLayout = (LinearLayout) findViewById(R.id.account_setting_userhead_ll);
		headImage = (RoundImageView) findViewById(R.id.account_setting_userhead_riv);
		nicknameLayout = (LinearLayout) findViewById(R.id.account_setting_nickname_ll);
		nicknameText = (TextView) findViewById(R.id.account_setting_nickname_tv);
		sexLayout = (LinearLayout) findViewById(R.id.account_setting_sex_ll);
		sexText = (TextView) findViewById(R.id.account_setting_sex_iv);
		storeAddressLayout = (LinearLayout) findViewById(R.id.account_setting_storeadd_ll);
		anonymityCheck = (CheckBox) findViewById(R.id.account_setting_anonymity_cb);
		phoneLayout = (LinearLayout) findViewById(R.id.account_setting_change_phone_ll);
		phoneText = (TextView) findViewById(R.id.account_setting_phone_tv);
		preferenceLayout = (RelativeLayout) findViewById(R.id.account_setting_preference_ll);
		preferencesText = (TextView) findViewById(R.id.account_setting_preferences_tv);

		// The dialog can be closed with back or by touching outside; setView with zero spacing
		// lets the inflated layout fill it.
		logoutDialog = new AlertDialog.Builder(this).setCancelable(true)
				.create();
		logoutDialog.setView(logoutDialogView, 0, 0, 0, 0);
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutLayout = (LinearLayout) logoutDialogView
				.findViewById(R.id.logout_dialog_logout_ll);
		closeText = (TextView) logoutDialogView
				.findViewById(R.id.logout_dialog_close_tv);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		// All three logout-related views share this activity's onClick, which tells them apart by
		// view id.
		logoutText.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		closeText.setOnClickListener(this);

	}

	/**
	 * Must run after findViews, because each init step sets listeners on, or reads, the views
	 * bound there.
	 */
	protected void initComponents() {
		ActivityRegistry.getInstance().register(this);
		mediaScanReceiver = new MediaScanReceiver(this);
		initTitle();
		initHeadIcon();
		initNickname();
		initSex();
		initStoreAddress();
		initAnonymity();
		initChangePassword();
		initChangePhone();
		initPreference();
	}

	protected void afterInit() {

	}

	private void initTitle() {
		titleText.setText("个人信息");

		backImage.setOnClickListener(new TitleBackClickListener(this));
	}

	private void initHeadIcon() {
		headIconPicker = new HeadIconPicker(this);
		headIconPicker.setOnHeadIconClickListener(new HeadIconPickListener(this));

		headLayout.setOnClickListener(new HeadLayoutClickListener(this));

		headImage.setOnClickListener(new HeadImageClickListener(this));

		updateHeadIcon();
	}

	/**
	 * An empty avatar URL falls back to the bundled default drawable; otherwise the image view
	 * loads the URL.
	 */
	private void updateHeadIcon() {
		if (TextUtils.isEmpty(UserSession.getAvatarUrl())) {
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.grzx_tx_s);
			headImage.setImageBitmap(bitmap);
		} else {
			headImage.setImageUrl(UserSession.getAvatarUrl());
		}
	}

	private void initNickname() {
		nicknameLayout.setOnClickListener(new NicknameClickListener(this));
	}

	private void updateNickname() {
		nicknameText.setText(UserSession.getNickname());

	}

	private void initSex() {

		sexPicker = new SexPicker(AccountSettingActivity.this);
		sexPicker.setOnSexClickListener(new SexPickListener(this));

		sexLayout.setOnClickListener(new SexLayoutClickListener(this));

		updateSex();
	}

	/**
	 * An empty sex hides the label; a null or any other value than the two recognised ones leaves
	 * the label as it was, because neither equals check matches.
	 */
	final void updateSex() {
		String sex = UserSession.getSex();
		if ("".equals(sex)) {

			sexText.setVisibility(View.GONE);
		} else if ("男".equals(sex)) {

			sexText.setVisibility(View.VISIBLE);
			sexText.setText("男");
		} else if ("女".equals(sex)) {

			sexText.setVisibility(View.VISIBLE);
			sexText.setText("女");
		}

	}

	private void initStoreAddress() {
		storeAddressLayout.setOnClickListener(new StoreAddressClickListener(this));
	}

	private void initAnonymity() {
		anonymityCheck.setOnCheckedChangeListener(new AnonymityCheckListener(this));
	}

	/**
	 * Only registered, non-temporary, non-third-party accounts get a visible, clickable entry; for
	 * all others it is hidden and no listener is set.
	 */
	private void initChangePassword() {
		if (UserSession.isRegistered()
				&& !UserSession.isTemporaryAccount()
				&& !UserSession.isThirdPartyAccount()) {
			passwordLayout.setOnClickListener(new ChangePasswordClickListener(this));
			passwordLayout.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Uses the same three account conditions as initChangePassword, so both entries always show or
	 * hide together.
	 */
	private void initChangePhone() {
		if (UserSession.isRegistered()
				&& !UserSession.isTemporaryAccount()
				&& !UserSession.isThirdPartyAccount()) {
			phoneLayout.setOnClickListener(new ChangePhoneClickListener(this));
			phoneLayout.setVisibility(View.VISIBLE);
		} else {
			phoneLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Only an 11-character number is shown, masked after the third character: "13812345678"
	 * becomes "138****5678". Any other length, or an empty value, hides the label.
	 */
	private void updatePhone() {
		String phone = UserSession.getPhone();
		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			phoneText.setVisibility(View.VISIBLE);
			phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
			phoneText.setText(phone);
		} else {
			phoneText.setVisibility(View.GONE);
		}
	}

	private void initPreference() {
		preferenceLayout.setOnClickListener(new PreferenceClickListener(this));
	}

	boolean avatarUploading = false;// 头像正在上传

	/**
	 * Returns at once while avatarUploading is true, so a repeated crop result cannot start a
	 * second upload thread.
	 */
	protected void uploadAvatar() {

		if (avatarUploading) {
			return;
		}
		progressDialog.show();
		progressDialog.setMessage("上传中,请稍后...");

		avatarUploading = true;

		new AvatarUploadThread(this).start();
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new AvatarResultHandler(this);

	// 递归删除目录下早于指定时间的文件，返回删除的文件数
	private int deleteOldFiles(File dir,long time){
		int ret = 0;
		if(dir!=null && dir.isDirectory()){
			try {
				File[] files = dir.listFiles();
				for (File file : files) {
					if(file.isDirectory()){
						ret+=deleteOldFiles(file,time);
					}
					if(file.lastModified() < time){
						if(file.delete()){
							ret++;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Guarded by uploadInProgress so only one upload thread starts at a time; the flag is declared
	 * just below.
	 */
	private void startUpload(String filePath) {
		if (uploadInProgress)
			return;
		uploadInProgress = true;
		new Thread(new PhotoUploadRunnable(this,filePath)).start();
	}
	boolean uploadInProgress = false;
	@SuppressLint("HandlerLeak")
	Handler loadHandler = new AccountLoadHandler(this);
	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new AccountUploadHandler(this);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_setting_logout_tv:
			logoutDialog.show();
			break;
		case R.id.logout_dialog_logout_ll:

			if (!TextUtils.isEmpty(UserSession.getImageCache())) {
				// Passing the current time as the cutoff deletes every cache file last modified
				// before this moment.
				deleteOldFiles(getCacheDir(), System.currentTimeMillis());
				UserSession.setImageCache("");
			}

			if (!TextUtils.isEmpty(UserSession.getDataCache())) {
				new CacheCleaner(AccountSettingActivity.this)
						.clear();
				UserSession.setDataCache("");
			}

			UserSession.logout();
			logoutDialog.dismiss();
			Map<String, String> extra = new HashMap<String, String>();
			extra.put("side", "right");
			extra.put("isLogin", "isLogin");
			AppNavigator.startHome(AccountSettingActivity.this, extra, true);
			
			UserActionTracker.record(getApplicationContext(), "25");
			break;

		case R.id.logout_dialog_close_tv:

			UserActionTracker.record(getApplicationContext(), "26");
			BaseApplication baTemp = (BaseApplication) this.getApplication();
			baTemp.shutdown();
			break;
		}

	}

	/**
	 * Request codes sent with startActivityForResult; onActivityResult dispatches on them.
	 */
	private static final int REQ_CAMERACODE = 2;
	private static final int REQ_GALLREYCODE = 3;
	private static final int REQ_AVATAR_CROPCODE = 257;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_CAMERACODE:
				// The camera wrote to photoFile because createCaptureIntent passed it as
				// EXTRA_OUTPUT.
				Uri fileUri = Uri.fromFile(photoFile);
				
				// Because the filter declares the file scheme, it matches only scanner intents
				// whose data is a file URI, such as the one broadcast below.
				IntentFilter intentFilter = new IntentFilter(
						Intent.ACTION_MEDIA_SCANNER_STARTED);
				intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
				intentFilter.addDataScheme("file");
				intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				// 注册监听media扫描的状态
				registerReceiver(mediaScanReceiver, intentFilter);
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
				break;
			case REQ_GALLREYCODE:
				// getPathFromUri resolves the picked content URI to a filesystem path so the file
				// can be scanned and later found by name.
				Uri uri = data.getData();
				String fileName = getPathFromUri(getApplicationContext(), uri);
				// getPathFromUri can return null for providers it does not recognise; that case is
				// reported like a missing file.
				photoFile = fileName == null ? null : new File(fileName);
				if (photoFile == null || !photoFile.exists()) {
					Toast.makeText(AccountSettingActivity.this, "该文件不存在!",
							Toast.LENGTH_LONG).show();
					// On a missing file the progress dialog is cancelled here, because the crop
					// step that would dismiss it never starts.
					if (progressDialog.isShowing()) {
						progressDialog.cancel();
					}
					break;
				}

				Uri fileUri2 = Uri.fromFile(photoFile);
				
				// Any RuntimeException from registering is swallowed, so the scan broadcast below
				// is still sent.
				try{
					IntentFilter intentFilter2 = new IntentFilter(
							Intent.ACTION_MEDIA_SCANNER_STARTED);
					intentFilter2.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
					intentFilter2.addDataScheme("file");
					intentFilter2.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
					// 注册监听media扫描的状态
					registerReceiver(mediaScanReceiver, intentFilter2);
				}catch(RuntimeException e){
					
				}
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri2));
				
				break;
			case REQ_AVATAR_CROPCODE:
				 if (progressDialog != null && progressDialog.isShowing()){
					 progressDialog.dismiss();
				 }
					
				 // The bitmap arrives in the "data" extra because createCropIntent sets
				 // return-data to true.
				 avatarBitmap = data.getParcelableExtra("data");
				 
				 ImageUploader.saveAvatar(avatarBitmap);
				 
				uploadAvatar();
				break;
			default:
			}
		} else if (resultCode == RESULT_CANCELED) {
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}
			Toast.makeText(AccountSettingActivity.this, "操作取消",
					Toast.LENGTH_SHORT).show();
		}
	}

	// 设置保存图片的文件名
	@SuppressLint("SimpleDateFormat")
	final String createImageFileName() {
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		// The quoted 'IMG' is literal text, so names have the form IMG_yyyyMMdd_HHmmss.jpg, with
		// second resolution.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * Looks up MediaStore rows whose display name equals photoFile's name. It moves to the last
	 * row, reads column 0 as the row id and starts the crop on that content URI. Any exception,
	 * including a null photoFile, is swallowed, and in that case the receiver stays registered.
	 */
	final void cropLatestPhoto() {
		try{
			// 查找最新生成的图片文件
			Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			String whereClause = MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?";
			Cursor c = getContentResolver().query(baseUri, null, whereClause,
					new String[] { photoFile.getName() }, null);
			if (c != null && c.getCount() > 0) {
				c.moveToLast();
				long id = c.getLong(0);
				Uri url = ContentUris.withAppendedId(baseUri, id);
				Intent in = createCropIntent(url);
				if (in != null)
					startActivityForResult(in, REQ_AVATAR_CROPCODE);
			}
			unregisterReceiver(mediaScanReceiver);
		}catch(Exception e){
			
		}
	}

	/**
	 * 返回启动摄像头拍照的Intent，照片保存到指定文件
	 * 
	 * @param saveFile
	 *            拍照文件保存位置
	 */
	public Intent createCaptureIntent(File saveFile) {
		// The camera writes the full-size photo to saveFile instead of returning a thumbnail.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
		// 保存未裁剪图片的位置
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(saveFile));
		return intent;
	}

	/**
	 * 返回裁剪图片的Intent，输出160x160的正方形图片
	 */
	public static Intent createCropIntent(Uri uri) {
		// Requests a 1:1 crop scaled to 160x160 and returned inline as a bitmap extra.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setData(uri);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 根据Uri获取文件的本地路径
	 */
	@SuppressLint("NewApi")
	public static String getPathFromUri(Context context, Uri uri) {
		Uri contentUri = null;
		String path = null;
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				String[] split = DocumentsContract.getDocumentId(uri).split(":");
				if ("primary".equalsIgnoreCase(split[0])) {
					path = Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if (isDownloadsDocument(uri)) {
				String id = DocumentsContract.getDocumentId(uri);
				try {
					path = getDataColumn(context,
							ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
									Long.valueOf(id).longValue()), null, null);
				} catch (NumberFormatException e) {
					path = null;
				}
			} else if (isMediaDocument(uri)) {
				String[] split = DocumentsContract.getDocumentId(uri).split(":");
				String type = split[0];
				if ("image".equals(type)) {
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				path = getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			path = isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		}
		return path;
	}

	/**
	 * 查询Uri对应记录的_data列
	 */
	public static String getDataColumn(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		Cursor cursor = null;
		String[] projection = { "_data" };
		try {
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectionArgs, null);
			if (cursor == null) {
				return null;
			}
			if (!cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Matches on URI authority alone; the next three checks work the same way.
	 */
	public static boolean isGooglePhotosUri(Uri uri) {
		return "com.google.android.apps.photos.content".equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}

	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	
	/**
	 * 更新偏好
	 */
	public void updatePreferences(){

		String result = "";
		String prefStr = UserSession.getPreferenceIds();
		
		if(prefStr==null || "".equals(prefStr)){
			
		}else{
			String[] prefs = prefStr.split(",");
			for(String p : prefs){
				if(p==null || "".equals(p)){
					continue;
				}
				PreferenceBean preferenceBean = (PreferenceBean) PreferenceManager.getInstance()
						.getPreferenceMap(this).get(p);
				
				if(preferenceBean!=null){
					
					result+=preferenceBean.getTitle()+"、";
				}
				
			}
		}
		if(!"".equals(result)){
			result = result.substring(0, result.length()-1);
		}
		if(result.length()>15){
			result = result.substring(0, 14)+"...";
		}
		if(!TextUtils.isEmpty(result)){
			preferencesText.setVisibility(View.VISIBLE);
			preferencesText.setText(result);
		}else{
			preferencesText.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info);
		findViews();
		initComponents();
		afterInit();
		// Restores photoFile after the views exist, so a camera result that arrives after
		// recreation can still use it.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		
		// The listener was attached in initAnonymity, so this setChecked fires it whenever the
		// saved state differs from the box's current state.
		if(UserSession.isAnonymous()){
			anonymityCheck.setChecked(true);
		}else{
			anonymityCheck.setChecked(false);
		}
		
		UserActionTracker.record(getApplicationContext(), "71");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in initComponents.
		ActivityRegistry.getInstance().unregister();
	}

	@Override
	protected void onResume() {
		// Refreshes the text fields on every resume, not only at creation, so changes made on
		// screens opened from here appear on return.
		super.onResume();
		updateNickname();
		updatePhone();
		updateSex();
		updatePreferences();
	}

}
