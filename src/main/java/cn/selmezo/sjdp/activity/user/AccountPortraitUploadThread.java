/*
 * Uploads the account-settings avatar on a background thread and reports the result to the
 * activity through its cropHandler. The bitmap in activity.avatarBitmap is either saved through
 * UserIconStore or, if absent, restored from the store or from the bundled default icon. It is
 * then JPEG-encoded and sent as a multipart part together with the user id. On response code "1",
 * the image loader caches for the returned key are cleared and the key is stored in
 * UserPreferences before message 1 is sent. Any other code, or any exception, sends message 2.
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
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

class AccountPortraitUploadThread extends Thread {

	final AccountSettingActivity activity;
	
	AccountPortraitUploadThread( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			MultipartUploader uploader = MultipartUploader.getInstance();
			String urlStr = "http://www.shop-reviews.example/reviews/api/v1/my/detail/upload?";
			
			Map<String, String> paramMap = new HashMap<String, String>();
			
			String userid = UserPreferences.getUserId();
		      
			paramMap.put( "userid", userid );
			
			// Past this block the bitmap is never null: a missing avatar falls back first to the
			// stored icon and then to the default drawable, so compress below always has a source.
			if ( activity.avatarBitmap != null ){
				UserIconStore.saveUserIcon( activity.avatarBitmap );
			} else {
				activity.avatarBitmap = UserIconStore.loadUserIcon();
				if ( activity.avatarBitmap == null ){
					activity.avatarBitmap = BitmapFactory.decodeResource( activity.getApplication().getResources(), R.drawable.icon_default_user );
				}
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality 100 is the highest JPEG setting, and the whole encoded image is held in
			// memory as one byte array before the upload.
			activity.avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] buffer = baos.toByteArray();
			
			//上传文件
			String respStr = uploader.upload(urlStr, paramMap, buffer, "userportrait",  "icon_user.jpg");

			JSONObject jb = JSON.parseObject(respStr);
			String respCode = jb.getString("respondcode");
			String imagekey = jb.getString("userportrait");
			
			// Both cached entries under the returned key are removed so that ImageLoader fetches
			// the new portrait instead of reusing the stale image stored under the same key.
			if( "1".equals(respCode) ){
				//更新缓存图片
				MemoryCache memeryCache = ImageLoader.getInstance().getMemoryCache();
				memeryCache.remove( imagekey );
				DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
				diskCache.remove( imagekey );
				
				UserPreferences.setPortrait(imagekey);
				activity.cropHandler.sendEmptyMessage(1);
			}else {
				activity.cropHandler.sendEmptyMessage(2);
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			activity.cropHandler.sendEmptyMessage(2);
		}
	}

}
