/*
 * Keeps the user's avatar as a JPEG file named "icon_head" + id + ".data" under the local cache
 * directory's user_icon folder. loadUserIcon takes the user id, then the two third-party uids in
 * turn, whichever is first non-empty. Saving and deleting use only the user id, so a load can look
 * for a different file than the one last saved.
 */
package cn.selmezo.sjdp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.selmezo.sjdp.config.AppStorageConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UserIconStore {
	
	public static Bitmap loadUserIcon(){
		String userid = UserPreferences.getUserId();//用户id 存图标如果未登录 避免都是空，先用户id 再第三方账号id划分图标文件
		if(TextUtils.isEmpty(userid)){
			userid = UserPreferences.getXlwbUid();
		}
		if(TextUtils.isEmpty(userid)){
			userid = UserPreferences.getQqUid();
		}
		try {
			// Returns null when the file is missing or empty, or when reading fails.
			File file =new File(AppStorageConfig.localCacheDir + "user_icon/" + "icon_head"+userid+".data");
			if (file.exists()) {
				InputStream in = new FileInputStream(file);
				if(null != in && in.available() > 0)return BitmapFactory.decodeStream(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void saveUserIcon(Bitmap bitmap){
		String userid = UserPreferences.getUserId();//用户id 存图标
		File folderFile = new File(AppStorageConfig.localCacheDir + "user_icon/");
		if (!folderFile.exists()) {
			folderFile.mkdirs();
		}
		File file = new File(AppStorageConfig.localCacheDir + "user_icon/" + "icon_head"+userid+".data");
			// Only schedules deletion for when the VM exits; the file is recreated if missing and
			// then overwritten below.
			file.deleteOnExit();
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Writes at JPEG quality 100 over any earlier contents.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteUserIcon(){
		String userid = UserPreferences.getUserId();//用户id 存图标
		File file = new File(AppStorageConfig.localCacheDir + "user_icon/" + "icon_head"+userid+".data");
		if(file!=null){
			// Schedules removal for when the VM exits instead of deleting at once.
			file.deleteOnExit();
		}
	}
	
}
