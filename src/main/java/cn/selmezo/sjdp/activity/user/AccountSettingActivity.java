/*
 * Account settings screen that shows the user's avatar, nickname, sex, phone and preferences from
 * UserPreferences and wires each row to its editor. Changing the avatar runs through a chain. A
 * camera or gallery result broadcasts a scan request for the photo, and AccountMediaScanReceiver
 * and AccountMediaScanHandler turn the scan events into a call to cropLatestPhoto. The crop result
 * then fills avatarBitmap, and uploadAvatar starts the upload thread. The static mediaScanReceiver
 * is registered before each scan and unregistered once cropLatestPhoto has run.
 */
package cn.selmezo.sjdp.activity.user;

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
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.common.widget.HeadIconPopup;
import cn.selmezo.sjdp.common.widget.IconPanelView;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.entity.PreferenceBean;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

import com.fennolio.bal.application.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 账户设置界面：头像、昵称、性别、店铺地址、匿名评论、密码、手机号、偏好及退出登录
 */
public class AccountSettingActivity extends SwipeBackActivity implements View.OnClickListener {
	// 相机照片目录
	static File cameraDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
	/**
	 * Registered in onActivityResult for a camera or gallery result; cropLatestPhoto unregisters
	 * it.
	 */
	static AccountMediaScanReceiver mediaScanReceiver; // 监听媒体扫描状态

	private LinearLayout headLayout; // 头像更改按钮
	RoundImageView userHeadRiv; // 用户头像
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

	/**
	 * Package-private fields from here on are used by listeners, threads and handlers of this
	 * package, such as progressDialog by AccountMediaScanHandler.
	 */
	RelativeLayout mainRl;
	HeadIconPopup headIconPopup;
	IconPanelView sexPicker;

	String imageFileName;
	/**
	 * Kept in onSaveInstanceState, because the activity may be recreated while the camera or
	 * gallery screen is open.
	 */
	File tempImageFile; // 头像图片文件

	/**
	 * Non-cancellable, so the user cannot close it during a scan or upload; each ending step has
	 * to dismiss it.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Filled from the crop result's "data" extra right before uploadAvatar is called.
	 */
	Bitmap avatarBitmap = null;

	/**
	 * Set while an avatar upload runs; PortraitUploadHandler clears it.
	 */
	boolean uploadRequested = false;
	/**
	 * Set while a sex change is sent; SexChangeHandler clears it.
	 */
	boolean uploading = false;

	// 媒体扫描与裁剪
	@SuppressLint("HandlerLeak")
	Handler mainHandler = new AccountMediaScanHandler(this);
	// 头像上传结果
	@SuppressLint("HandlerLeak")
	Handler cropHandler = new PortraitUploadHandler(this);
	// 匿名评论修改结果
	@SuppressLint("HandlerLeak")
	Handler sexUpdateHandler = new ModifyResultHandler(this);
	// 性别修改结果
	@SuppressLint("HandlerLeak")
	Handler avatarUpdateHandler = new SexChangeHandler(this);

	/**
	 * Each request code tells one kind of result apart in onActivityResult.
	 */
	private static final int REQ_CAMERACODE = 2;
	private static final int REQ_GALLREYCODE = 3;
	private static final int REQ_AVATAR_CROPCODE = 257;

	/**
	 * The logout dialog view is inflated without a parent because it is handed to the AlertDialog
	 * through setView.
	 */
	@SuppressLint("InflateParams")
	protected void findViews() {
		logoutText = (TextView) findViewById(R.id.account_setting_logout_tv);
		logoutDialogView = LayoutInflater.from(this).inflate(R.layout.logout_dialog, null);

		passwordLayout = (LinearLayout) findViewById(R.id.account_setting_change_passwd_ll);
		mainRl = (RelativeLayout) findViewById(R.id.account_setting_main_rl);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		backImage = (ImageView) findViewById(R.id.title_left_iv);

		headLayout = (LinearLayout) findViewById(R.id.account_setting_userhead_ll);
		userHeadRiv = (RoundImageView) findViewById(R.id.account_setting_userhead_riv);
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

		// Built empty and then given the inflated view with zero spacing on all sides, so the
		// custom layout fills the dialog.
		logoutDialog = new AlertDialog.Builder(this).setCancelable(true).create();
		logoutDialog.setView(logoutDialogView, 0, 0, 0, 0);
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutLayout = (LinearLayout) logoutDialogView.findViewById(R.id.logout_dialog_logout_ll);
		closeText = (TextView) logoutDialogView.findViewById(R.id.logout_dialog_close_tv);

		// One dialog is reused for scanning, cropping and uploading.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);

		// The three logout controls share this activity's onClick, which switches on the view id.
		logoutText.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		closeText.setOnClickListener(this);
	}

	/**
	 * Must run after findViews, since every view it touches is assigned there; onCreate calls them
	 * in that order.
	 */
	protected void initComponents() {
		// The static receiver is replaced on each creation, so it points at the newest activity
		// instance.
		mediaScanReceiver = new AccountMediaScanReceiver(this);

		titleText.setText("个人信息");
		backImage.setOnClickListener(new AccountSettingBackListener(this));

		// 头像
		headIconPopup = new HeadIconPopup(this);
		// PhotoSourceListener receives the popup's choice of photo source.
		headIconPopup.setSelectionListener(new PhotoSourceListener(this));
		headLayout.setOnClickListener(new AddViewClickListener(this));
		userHeadRiv.setOnClickListener(new HeadRivClickListener(this));

		// 昵称
		nicknameLayout.setOnClickListener(new NickNameClickListener(this));

		// 性别
		sexPicker = new IconPanelView(this);
		sexPicker.setSelectionListener(new AccountGenderListener(this));
		sexLayout.setOnClickListener(new AccountSettingClickListener(this));

		// 常用店铺地址
		storeAddressLayout.setOnClickListener(new OpenMyStoreListener(this));

		// 匿名评论：先显示当前状态再挂监听，打开页面时不会重复上传
		anonymityCheck.setChecked(UserPreferences.isChecked());
		anonymityCheck.setOnCheckedChangeListener(new AnonymousCommentListener(this));

		// 密码与手机号只对手机号注册的账户开放，第三方账户没有手机号
		if (!TextUtils.isEmpty(UserPreferences.getPhoneNum())) {
			passwordLayout.setOnClickListener(new UpdatePasswdClickListener(this));
			passwordLayout.setVisibility(View.VISIBLE);
			phoneLayout.setOnClickListener(new PhoneNumClickListener(this));
			phoneLayout.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
			phoneLayout.setVisibility(View.GONE);
		}

		// 偏好
		preferenceLayout.setOnClickListener(new OpenPreferenceSettingListener(this));
	}

	/**
	 * The stored icon is shown first, then the portrait URL, then the default picture.
	 */
	private void showHeadIcon() {
		Bitmap bitmap = UserIconStore.loadUserIcon();
		if (bitmap != null) {
			userHeadRiv.setImageBitmap(bitmap);
		} else if (!TextUtils.isEmpty(UserPreferences.getPortrait())) {
			userHeadRiv.loadImage(UserPreferences.getPortrait());
		} else {
			userHeadRiv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_user));
		}
	}

	/**
	 * Only "", "男" and "女" are handled; any other value leaves the text as it was.
	 */
	final void showSex() {
		String sex = UserPreferences.getSex();
		// TextUtils.isEmpty also treats null as empty, so a missing value hides the label too.
		if (TextUtils.isEmpty(sex)) {
			sexText.setVisibility(View.GONE);
		} else if ("男".equals(sex) || "女".equals(sex)) {
			sexText.setVisibility(View.VISIBLE);
			sexText.setText(sex);
		}
	}

	/**
	 * Sends the new sex unless a change is already being sent.
	 */
	final void updateGender(String sex) {
		// The flag is tested and set on the calling thread, so a second selection during a send is
		// dropped.
		if (uploading) {
			return;
		}
		uploading = true;
		new Thread(new SexUploadRunnable(this, sex)).start();
	}

	/**
	 * Masks an 11-digit number as 138****5678; any other length hides the field.
	 */
	private void showPhone() {
		String phone = UserPreferences.getPhoneNum();
		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			phoneText.setVisibility(View.VISIBLE);
			// substring(0, 3) keeps the first three digits and substring(7, 11) the last four, so
			// the four middle digits are masked.
			phoneText.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
		} else {
			phoneText.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the titles of the stored preference codes joined with "、", cut to 14 characters plus
	 * "..." when longer than 15.
	 */
	private void showPreferences() {
		String result = "";
		String prefStr = UserPreferences.getPreferences();
		if (!TextUtils.isEmpty(prefStr)) {
			// Codes are split on commas; empty pieces, as in "a,,b", are skipped.
			for (String code : prefStr.split(",")) {
				if (TextUtils.isEmpty(code)) {
					continue;
				}
				PreferenceBean bean = (PreferenceBean) AssetDataCache.getInstance().getPreferenceMap(this).get(code);
				// Codes with no entry in the preference map add nothing.
				if (bean != null) {
					result += bean.getTitle() + "、";
				}
			}
		}
		if (!"".equals(result)) {
			// Drops the trailing "、" that the loop leaves after the last title.
			result = result.substring(0, result.length() - 1);
		}
		// A 20-character result becomes its first 14 characters plus "...", 17 in all, while a
		// result of exactly 15 stays whole.
		if (result.length() > 15) {
			result = result.substring(0, 14) + "...";
		}
		if (!TextUtils.isEmpty(result)) {
			preferencesText.setVisibility(View.VISIBLE);
			preferencesText.setText(result);
		} else {
			preferencesText.setVisibility(View.GONE);
		}
	}

	/**
	 * Uploads avatarBitmap unless an upload is already running.
	 */
	protected void uploadAvatar() {
		if (uploadRequested) {
			return;
		}
		progressDialog.show();
		progressDialog.setMessage("上传中,请稍后...");
		// Set after the dialog shows and before the thread starts, so a second crop result
		// arriving meanwhile returns early.
		uploadRequested = true;
		new AccountPortraitUploadThread(this).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the confirmation; the next two cases are that dialog's buttons.
		case R.id.account_setting_logout_tv:
			logoutDialog.show();
			break;
		case R.id.logout_dialog_logout_ll:
			UserPreferences.clearUserData();
			logoutDialog.dismiss();
			Map<String, String> extra = new HashMap<String, String>();
			extra.put("side", "right");
			extra.put("isLogin", "isLogin");
			// The home screen opens on the right side in a logged-out state.
			UiUtils.startHomeActivity(AccountSettingActivity.this, extra, true);
			UserActionCache.add(new UserAction("25", "", String.valueOf(System.currentTimeMillis())));
			break;
		case R.id.logout_dialog_close_tv:
			// The close action is cached before shutdown, so it is stored before the app exits.
			UserActionCache.add(new UserAction("26", "", String.valueOf(System.currentTimeMillis())));
			BaseApplication baTemp = (BaseApplication) this.getApplication();
			baTemp.shutdown();
			break;
		}
	}

	/**
	 * Camera and gallery results start a media scan of the photo; the scan handler then crops it.
	 * The crop result is uploaded.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than OK and CANCELED fall through and are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_CAMERACODE:
				// The photo is taken from tempImageFile, not from data; the receiver is registered
				// before the broadcast so the scan events reach it.
				registerMediaScanReceiver();
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempImageFile)));
				break;
			case REQ_GALLREYCODE:
				// getPathFromUri turns the picked image's Uri into a file path, or null when it
				// cannot.
				String fileName = getPathFromUri(getApplicationContext(), data.getData());
				if (fileName == null || !new File(fileName).exists()) {
					Toast.makeText(AccountSettingActivity.this, "该文件不存在!", Toast.LENGTH_LONG).show();
					if (progressDialog.isShowing()) {
						progressDialog.cancel();
					}
					break;
				}
				// The picked file replaces tempImageFile, so cropLatestPhoto looks it up by this
				// file's name.
				tempImageFile = new File(fileName);
				registerMediaScanReceiver();
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempImageFile)));
				break;
			case REQ_AVATAR_CROPCODE:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// The bitmap arrives in the result itself because createCropIntent asks for
				// return-data.
				avatarBitmap = data.getParcelableExtra("data");
				uploadAvatar();
				break;
			default:
			}
		} else if (resultCode == RESULT_CANCELED) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// A cancel from the camera, gallery or crop screen ends here with a short toast.
			Toast.makeText(AccountSettingActivity.this, "操作取消", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A receiver that is still registered is kept; registering it twice is ignored.
	 */
	private void registerMediaScanReceiver() {
		try {
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_STARTED);
			intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
			intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The file scheme is required: these scanner broadcasts carry a file Uri, and a filter
			// without a data scheme does not match intents that have data.
			intentFilter.addDataScheme("file");
			registerReceiver(mediaScanReceiver, intentFilter);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds the scanned photo by its display name and opens the crop screen for it, then releases
	 * the scan receiver.
	 */
	final void cropLatestPhoto() {
		try {
			Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// Several images can share a display name; moveToLast takes the last row the query
			// returned.
			String whereClause = MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?";
			Cursor c = getContentResolver().query(baseUri, null, whereClause,
					new String[] { tempImageFile.getName() }, null);
			if (c != null && c.getCount() > 0) {
				c.moveToLast();
				long id = c.getLong(0);
				// withAppendedId adds the row id to the images Uri, so an id of 42 gives that Uri
				// ending in /42.
				startActivityForResult(createCropIntent(ContentUris.withAppendedId(baseUri, id)), REQ_AVATAR_CROPCODE);
			}
			if (c != null) {
				c.close();
			}
			// The receiver is released whether or not a row matched.
			unregisterReceiver(mediaScanReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 设置保存图片的文件名，如 IMG_20240101_093005.jpg
	@SuppressLint("SimpleDateFormat")
	static String createImageFileName() {
		// The quoted IMG is literal text, and HH gives a 24-hour clock.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
	}

	/**
	 * 返回启动摄像头拍照的Intent，照片保存到指定文件
	 */
	static Intent createCaptureIntent(File saveFile) {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
		// With EXTRA_OUTPUT set, the camera writes the photo to saveFile instead of returning it
		// in the result.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(saveFile));
		return intent;
	}

	/**
	 * 返回裁剪图片的Intent，输出160x160的正方形图片
	 */
	static Intent createCropIntent(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setData(uri);
		// return-data true makes the result carry the cropped bitmap as the "data" extra that
		// onActivityResult reads.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * 根据Uri获取文件的本地路径；无法识别时返回null
	 */
	@SuppressLint("NewApi")
	static String getPathFromUri(Context context, Uri uri) {
		String path = null;
		// Document Uris exist from API 19; older versions and other Uris fall to the content and
		// file branches.
		if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
			String authority = uri.getAuthority();
			if ("com.android.externalstorage.documents".equals(authority)) {
				// A document id such as "primary:DCIM/a.jpg" splits into the volume and a path
				// relative to external storage; other volumes leave path null.
				String[] split = DocumentsContract.getDocumentId(uri).split(":");
				if ("primary".equalsIgnoreCase(split[0])) {
					path = Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.media.documents".equals(authority)) {
				// A media document id such as "image:42" gives 42 for the _id query on images;
				// other media types leave path null.
				String[] split = DocumentsContract.getDocumentId(uri).split(":");
				if ("image".equals(split[0])) {
					path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?",
							new String[] { split[1] });
				}
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// Other content Uris are asked for their _data column directly.
			path = getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			path = uri.getPath();
		}
		return path;
	}

	/**
	 * 查询Uri对应记录的_data列
	 */
	static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { "_data" }, selection, selectionArgs, null);
			// No cursor or no row gives null.
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_account_setting);
		// findViews must run before initComponents, which uses the views it assigns.
		findViews();
		initComponents();
		// Restores the photo path so a camera result after recreation still finds its file.
		if (savedInstanceState != null && savedInstanceState.getString("tempImageFile") != null) {
			tempImageFile = new File(savedInstanceState.getString("tempImageFile"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tempImageFile != null) {
			// Only the absolute path is stored; onCreate rebuilds the File from it.
			outState.putString("tempImageFile", tempImageFile.getAbsolutePath());
		}
	}

	@Override
	protected void onResume() {
		// Refreshed on every resume so that edits made in child screens show up on return.
		super.onResume();
		showHeadIcon();
		nicknameText.setText(UserPreferences.getNickname());
		showPhone();
		showSex();
		showPreferences();
	}
}
