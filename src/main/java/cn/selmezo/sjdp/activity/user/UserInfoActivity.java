/*
 * Screen where the user sets a head image, a nickname and preferences. Choosing camera or gallery
 * records the image file in tempImageFile and requests a media scan. When the scan receiver
 * reports back, onScanFinished finds the image's media store row and starts a crop. The cropped
 * bitmap comes back in onActivityResult and is shown. Submit starts an upload thread, and its
 * results arrive on uploadHandler.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.common.widget.HeadIconPopup;
import cn.selmezo.sjdp.common.widget.RoundImageView;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

import java.io.File;

/**
 * 完善用户信息：头像、昵称和偏好，提交后上传头像并标记为已登录
 */
public class UserInfoActivity extends SwipeBackActivity {
	/**
	 * Registered in onActivityResult for a camera or gallery result; onScanFinished unregisters
	 * it.
	 */
	static MediaScanReceiver actionReceiver;

	RelativeLayout userInfoMain;
	HeadIconPopup headMenu;
	private ImageView backIv;
	private TextView titleTv;
	private TextView closeTv;
	private LinearLayout headLl;
	private RoundImageView headRiv;
	private LinearLayout nicknameLl;
	private TextView nicknameTv;
	private LinearLayout preferenceLl;
	private TextView preferenceTv;
	private Button submitBtn;

	String nickname;
	String preference;
	Bitmap headBitmap;
	/**
	 * The file the camera writes to, or the file behind a gallery pick; the media store lookups
	 * match on its name.
	 */
	File tempImageFile;
	ProgressDialog progressDialog;
	/**
	 * When true, the submit listener shows a toast instead of starting another upload.
	 */
	boolean uploading = false;
	boolean isFromRegister = false;

	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new UserInfoUploadHandler(this);
	@SuppressLint("HandlerLeak")
	Handler mediaScanHandler = new UserInfoMediaScanHandler(this);

	/**
	 * The photo source listener passes the literal values 2 and 3 for camera and gallery, so these
	 * codes must stay in step with it.
	 */
	private static final int REQ_CAMERA = 2;
	private static final int REQ_GALLERY = 3;
	private static final int REQ_CROP = 4;
	private static final int REQ_PREFERENCE = 5;

	protected void findViews() {
		userInfoMain = (RelativeLayout) findViewById(R.id.userinfo_main_rl);
		backIv = (ImageView) findViewById(R.id.title_left_iv);
		titleTv = (TextView) findViewById(R.id.title_middle_tv);
		closeTv = (TextView) findViewById(R.id.userinfo_close_tv);
		headLl = (LinearLayout) findViewById(R.id.userinfo_head_ll);
		headRiv = (RoundImageView) findViewById(R.id.userinfo_head_riv);
		nicknameLl = (LinearLayout) findViewById(R.id.userinfo_nickname_ll);
		nicknameTv = (TextView) findViewById(R.id.userinfo_nickname_tv);
		preferenceLl = (LinearLayout) findViewById(R.id.userinfo_preference_ll);
		preferenceTv = (TextView) findViewById(R.id.userinfo_preference_tv);
		submitBtn = (Button) findViewById(R.id.userinfo_submit_btn);
	}

	protected void initComponents() {
		// The static receiver is rebuilt for each new instance, so it points to the latest
		// activity.
		actionReceiver = new MediaScanReceiver(this);
		progressDialog = new ProgressDialog(this);
		// Not cancelable, so the dialog stays up until code dismisses it on a crop result, a
		// cancel or a missing gallery file.
		progressDialog.setCancelable(false);

		titleTv.setText("用户信息");
		backIv.setOnClickListener(new UserInfoBackClickListener(this));
		closeTv.setOnClickListener(new CloseClickListener(this));
		userInfoMain.setOnTouchListener(new UserInfoTouchListener(this));

		headMenu = new HeadIconPopup(this);
		headMenu.setSelectionListener(new UserInfoPhotoSourceListener(this));
		headLl.setOnClickListener(new ShowInputViewClickListener(this));
		nicknameLl.setOnClickListener(new NickNameModifyClickListener(this));
		preferenceLl.setOnClickListener(new UserInfoPreferenceClickListener(this));
		submitBtn.setOnClickListener(new UserInfoSubmitClickListener(this));

		preference = UserPreferences.getPreferences();
		headBitmap = UserIconStore.loadUserIcon();
		// Order of choice: a locally stored icon first, then the portrait URL, then the bundled
		// default image.
		if (headBitmap != null) {
			headRiv.setImageBitmap(headBitmap);
		} else if (!TextUtils.isEmpty(UserPreferences.getPortrait())) {
			headRiv.loadImage(UserPreferences.getPortrait());
		} else {
			headRiv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_default_user));
		}
		showPreference();
	}

	private void showPreference() {
		if (TextUtils.isEmpty(preference)) {
			preferenceTv.setText("");
		} else {
			// Shows the number of comma-separated entries: "a,b,c" shows 3项, and "a,b," shows 2
			// because split drops trailing empty entries.
			preferenceTv.setText(preference.split(",").length + "项");
		}
	}

	/**
	 * A scanned photo is looked up by its display name and handed to the crop screen; the scan
	 * receiver is released afterwards.
	 */
	void onScanFinished() {
		try {
			Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			Cursor c = getContentResolver().query(baseUri, null, MediaStore.Images.ImageColumns.DISPLAY_NAME + "=?",
					new String[] { tempImageFile.getName() }, null);
			if (c != null && c.getCount() > 0) {
				// If several rows share the name, the last row returned is used; its first column
				// is read as the id that is appended to the images URI.
				c.moveToLast();
				long id = c.getLong(0);
				startActivityForResult(AccountSettingActivity.createCropIntent(ContentUris.withAppendedId(baseUri, id)),
						REQ_CROP);
			}
			if (c != null) {
				c.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Runs even when the lookup failed or threw; the catch covers a receiver that was
			// never registered.
			unregisterReceiver(actionReceiver);
		} catch (Exception e) {
			Log.e("UserInfoActivity", "actionReceiver not registed");
		}
	}

	/**
	 * Registers the receiver for scanner broadcasts, then asks the scanner to scan tempImageFile.
	 * A failed registration is only logged, and the scan request is still sent.
	 */
	private void scanPhoto() {
		try {
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_STARTED);
			intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
			intentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// Scanner broadcasts carry a file URI, and a filter with no data scheme would not
			// match them.
			intentFilter.addDataScheme("file");
			registerReceiver(actionReceiver, intentFilter);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempImageFile)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The progress dialog opened by the photo source listener is closed only on a crop result,
		// a cancel, or a missing gallery file.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_CAMERA:
				scanPhoto();
				break;
			case REQ_GALLERY:
				// The gallery URI is turned into a file path because the scan and the later lookup
				// both match on the file name.
				String fileName = AccountSettingActivity.getPathFromUri(getApplicationContext(), data.getData());
				if (fileName == null || !new File(fileName).exists()) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					Toast.makeText(this, "该文件不存在!", Toast.LENGTH_LONG).show();
					break;
				}
				tempImageFile = new File(fileName);
				scanPhoto();
				break;
			case REQ_CROP:
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// The crop result carries the bitmap itself in the "data" extra; a null keeps the
				// current image.
				headBitmap = data.getParcelableExtra("data");
				if (headBitmap != null) {
					headRiv.setImageBitmap(headBitmap);
				}
				break;
			case REQ_PREFERENCE:
				// The returned comma-separated string replaces the current value, and the shown
				// count is refreshed.
				preference = data.getStringExtra("preference");
				showPreference();
				break;
			default:
			}
		} else if (resultCode == RESULT_CANCELED) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_userinfo);
		// False when the launching intent lacks the extra.
		isFromRegister = getIntent().getBooleanExtra("isFromRegister", false);
		findViews();
		initComponents();
		// Restored after initComponents, so a camera result that arrives after the activity is
		// recreated still knows which file to scan.
		if (savedInstanceState != null && savedInstanceState.getString("tempImageFile") != null) {
			tempImageFile = new File(savedInstanceState.getString("tempImageFile"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tempImageFile != null) {
			outState.putString("tempImageFile", tempImageFile.getAbsolutePath());
		}
	}

	@Override
	protected void onResume() {
		// The nickname screen stores the new name itself, so it is read back on every resume.
		super.onResume();
		nickname = UserPreferences.getNickname();
		nicknameTv.setText(nickname);
	}
}
