/*
 * Uploads the user's icon in one multipart request, together with the user id, nickname and new
 * preferences string. It then reports the outcome to SettingActivity's cleanHandler as what 1 for
 * success or 2 for failure.
 */
package cn.selmezo.sjdp.activity.user;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.download.MultipartUploader;
import cn.selmezo.sjdp.util.UserIconStore;
import cn.selmezo.sjdp.util.UserPreferences;

/**
 * 上传用户头像线程类
 */
class UploadPortraitRunnable implements Runnable {

	final SettingActivity owner;
	private final String preferences;

	UploadPortraitRunnable(SettingActivity receiver, String preferences) {
		this.owner = receiver;
		this.preferences = preferences;
	}

	@Override
	public void run() {
		try {
			// 构建上传实体对象
			MultipartUploader uploader = MultipartUploader.getInstance();
			// 服务端接收参数域
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserPreferences.getUserId());
			params.put("nickname", UserPreferences.getNickname());
			// preferences is the value to save. It reaches UserPreferences only after the server
			// accepts the upload.
			params.put("preferences", preferences);
			// 要上传的文件内容
			Bitmap bitmap = UserIconStore.loadUserIcon();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Compresses to JPEG at quality 100 in memory. If loadUserIcon returns null, this
			// throws and the catch reports failure.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// 上传URL
			StringBuilder url = new StringBuilder();
			url.append("http://www.bizreview.example/review/api/v1/").append("my/detail/upload?");
			// 开始上传请求
			String jsonStr = uploader.upload(url.toString(), params,
					baos.toByteArray(), "userportrait", "icon_user.jpg");
			String respondCode = JSON.parseObject(jsonStr).getString("respondcode");
			// Only respondcode "1" counts as success. Any other code, a body fastjson can't parse,
			// or any exception posts 2.
			if ("1".equals(respondCode)) {// 上传成功
				UserPreferences.setPreferences(preferences);
				owner.cleanHandler.sendEmptyMessage(1);
			} else {
				owner.cleanHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.cleanHandler.sendEmptyMessage(2);
		}
	}
}
