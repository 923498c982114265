package cn.selmezo.sjdp.activity.user;

import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

/**
 * Background upload for the preference screen: it posts the user id plus codesText when non-empty
 * and reports to saveHandler with message 1 when respondcode is "1", otherwise 2. An exception
 * also gives 2, with the exception in obj so the handler can check it for the network-failure
 * text.
 */
class PreferenceUploadThread extends Thread {
	final PreferenceActivity activity;

	PreferenceUploadThread(PreferenceActivity preferenceActivity) {
		this.activity = preferenceActivity;
	}

	@Override
	public void run() {
		super.run();
		// Set here and cleared by saveHandler after it handles the result, so
		// PreferenceSubmitListener refuses another upload meanwhile.
		activity.flag = true;
		try {
			Map<String, String> infoMap = new HashMap<String, String>();
			infoMap.put("userid", UserPreferences.getUserId());
			if (activity.codesText != null
					&& !TextUtils.isEmpty(activity.codesText)) {
				infoMap.put("preferences", activity.codesText);
			}

			String preferenceReturn = HttpUtil.post(
					"http://www.api-host.example/service/api/v1/my/detail/upload?",
					infoMap);
			JSONObject jObject = JSON.parseObject(preferenceReturn);
			String returnCode = jObject.getString("respondcode");
			if ("1".equals(returnCode)) {
				activity.saveHandler.sendEmptyMessage(1);
			} else {
				activity.saveHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.saveHandler.sendMessage(msg);
		}
	}
}
