/*
 * Uploads the user-info screen's head bitmap as a multipart JPEG with the user id and reports the
 * result through activity.uploadHandler. On success it also adds 20 to the locally stored
 * integral. It sets activity.uploading to true when run begins, and nothing in this class resets
 * it. A missing bitmap is filled from UserIconStore or from the default icon, so the upload always
 * has an image.
 */
package cn.selmezo.sjdp.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;
import cn.selmezo.sjdp.download.MultipartUploader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class UserInfoPortraitUploadThread extends Thread {

	final UserInfoActivity activity;
	
	UserInfoPortraitUploadThread( UserInfoActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The flag is set inside run rather than before start, so between start and this line the
		// activity still sees uploading as false.
		activity.uploading = true;
		
		try {
			MultipartUploader uploader = MultipartUploader.getInstance();
			String urlStr = "http://www.shop-reviews.example/reviews/api/v1/my/detail/upload?";
			
			Map<String, String> paramMap = new HashMap<String, String>();
			
			String userid = UserPreferences.getUserId();
			
			paramMap.put( "userid", userid );
			
			if ( activity.headBitmap != null ){
				UserIconStore.saveUserIcon( activity.headBitmap );
			} else {
				activity.headBitmap = UserIconStore.loadUserIcon();
				if ( activity.headBitmap == null ){
					activity.headBitmap = BitmapFactory.decodeResource( activity.getApplication().getResources(), R.drawable.icon_default_user );
				}
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			activity.headBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] buffer = baos.toByteArray();
			
			//上传文件
			String respStr = uploader.upload(urlStr, paramMap, buffer, "userportrait",  "icon_user.jpg");

			JSONObject jb = JSON.parseObject(respStr);
			String respcode = jb.getString("respondcode");
			
			if( "1".equals(respcode) ){
				activity.uploadHandler.sendEmptyMessage(1);
				// The integral is stored as a string; for example, "35" becomes 55 and is saved as
				// "55". A non-numeric value throws, and the catch then sends message 2 after
				// message 1 was already sent.
				int i = Integer.valueOf(UserPreferences.getIntegral());
				UserPreferences.setIntegral((i + 20) + "");
			}else {
				activity.uploadHandler.sendEmptyMessage(2);
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			activity.uploadHandler.sendEmptyMessage(2);
		}
	}

}
