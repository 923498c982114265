/*
 * Posts the chosen sex value with the user id to the detail upload endpoint and reports 1 or 2
 * through the activity's avatarUpdateHandler.
 */
package cn.selmezo.sjdp.activity.user;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class SexUploadRunnable implements Runnable {

	final AccountSettingActivity activity;

	private final String sex;

	SexUploadRunnable( AccountSettingActivity activity, String sex ){
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	public void run() {
		try {
			String url = "http://www.shop-reviews.example/reviews/api/v1/my/detail/upload?";

			HashMap<String, String> map = new HashMap<String, String>();

			String uid = UserPreferences.getUserId();
			map.put("userid", uid);
			map.put("sex", sex);

			String resp = HttpUtil.post(url, map);
			JSONObject jb = JSON.parseObject(resp);
			String respcode = jb.getString("respondcode");
			if ("1".equals(respcode)) {
				activity.avatarUpdateHandler.sendEmptyMessage(1);
				// The stored sex is updated only on a "1" response, so a rejected or failed upload
				// leaves it unchanged.
				UserPreferences.setSex(sex);
			}else {
				activity.avatarUpdateHandler.sendEmptyMessage(2);
			}

		} catch (Exception e) {
			// Any exception is reported with the same code, 2, as a rejected response.
			e.printStackTrace();
			activity.avatarUpdateHandler.sendEmptyMessage(2);
		}
	}

}
