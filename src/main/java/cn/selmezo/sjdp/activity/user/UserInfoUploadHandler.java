/*
 * Handles the result of the first profile upload. On success it marks the user logged in, deletes
 * the cached portrait file and clears its stored path, saves preference and nickname, refreshes
 * the user cache and opens the home screen. On failure it only reports the failure. Both paths
 * close the progress dialog, and uploading is cleared after either.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.CacheFileDeleter;
import cn.selmezo.sjdp.util.UiUtils;
import cn.selmezo.sjdp.util.UserCache;
import cn.selmezo.sjdp.util.UserPreferences;

class UserInfoUploadHandler extends Handler {
	
	final UserInfoActivity activity;

	UserInfoUploadHandler(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.progressDialog.cancel();
			Toast.makeText(activity, "上传信息成功", Toast.LENGTH_LONG).show();
			// 更新用户偏好、“已登录”标记和头像缓存
			UserPreferences.setLogin(true);
			// The old portrait path is read before it is reset to empty, so the right cache file
			// is deleted.
			CacheFileDeleter.deleteCacheFile(UserPreferences.getPortrait());
			UserPreferences.setPortrait("");
			UserPreferences.setPreferences(activity.preference);
			UserPreferences.setNickname(activity.nickname);
			// 更新用户缓存
			UserCache.saveCurrentUser();
			// 跳转到首页
			if (activity.isFromRegister) {
				UiUtils.startHomeActivity(activity, null, false);
			} else {
				UiUtils.startHomeActivity(activity, null, true);
			}
			break;
		case 2:
			activity.progressDialog.cancel();
			Toast.makeText(activity, "上传信息失败", Toast.LENGTH_LONG).show();
			break;
		}
		activity.uploading = false;
	}
	
}
