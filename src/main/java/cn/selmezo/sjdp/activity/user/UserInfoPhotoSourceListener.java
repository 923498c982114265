/*
 * Acts on the head image popup choice. Source 2 launches the camera to write into a new file under
 * AccountSettingActivity.cameraDir. Source 3 opens an image picker. Each uses the request code the
 * activity handles in onActivityResult, where the scan and crop continue.
 */
package cn.selmezo.sjdp.activity.user;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import cn.selmezo.sjdp.common.widget.HeadIconSelectionListener;

import java.io.File;

class UserInfoPhotoSourceListener implements HeadIconSelectionListener {

	final UserInfoActivity activity;
	
	UserInfoPhotoSourceListener( UserInfoActivity activity ){
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onSelected(int src) {
		// Shown for every choice before storage is checked; the activity dismisses it when a
		// result or a cancel returns.
		activity.progressDialog.show();
		activity.progressDialog.setMessage("loading...");
		// 判断意图
		switch (src) {
		case 2: // 拍照
			try {
				// 如果有SD卡则将图片保存
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// 确保目录存在
					AccountSettingActivity.cameraDir.mkdirs();
					// 创建照片名称
					String imageFileName = AccountSettingActivity.createImageFileName();
					// 根据上述的目录和图片名称创建拍照后的图片文件
					activity.tempImageFile = new File(AccountSettingActivity.cameraDir, imageFileName);
					// 指定照相机的Action
					Intent createCaptureIntent = AccountSettingActivity.createCaptureIntent(activity.tempImageFile);
					// Request code 2 must equal the activity's REQ_CAMERA. tempImageFile is set
					// before the launch, so the result handler and the saved state both point at
					// the new file.
					activity.startActivityForResult(createCaptureIntent, 2);
				} else {
					Toast.makeText(activity, "没有SD卡", Toast.LENGTH_LONG).show();
				}
			} catch (ActivityNotFoundException anfe) {
				Toast.makeText(activity, "未找到相册", Toast.LENGTH_LONG).show();
			}
			break;
		case 3: // 相册
			// 判断SD卡是否存在
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 创建一个到图片集的意图
				Intent intent = new Intent();
				// 如果当前Android版本小于4.4（19），执行则执行旧版本操作
				if(Build.VERSION.SDK_INT < 19){
					// Below API 19 this is a plain content picker; from 19 it is the document
					// picker, limited to openable items.
					intent.setAction(Intent.ACTION_GET_CONTENT);
				}else{
					intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
			        intent.addCategory(Intent.CATEGORY_OPENABLE);
			        intent.putExtra("crop", "true");
			        intent.putExtra("scale", "true");
			        intent.putExtra("scaleUpIfNeeded", true);  
				}
				// Set after the action in both branches, which limits either picker to images.
				intent.setType("image/*");
				// Request code 3 matches REQ_GALLERY; the activity turns the returned URI into a
				// file path.
				activity.startActivityForResult(intent, 3);
			} else {
				Toast.makeText(activity, "没有SD卡", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
