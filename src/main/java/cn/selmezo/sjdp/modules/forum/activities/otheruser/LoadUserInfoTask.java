/*
 * Background thread that requests the profile of activity.userId for the signed-in user and stores
 * the parsed JSON object before signalling the handler.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Fetches the user's public profile (my/userInfo) into userInfo; what 1 on success.
 */
class LoadUserInfoTask extends Thread {
	final OtherUserActivity activity;

	LoadUserInfoTask(OtherUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.userInfo = JSON.parseObject(HttpUtil.get(
					"http://www.sample-host.example/app/api/v1/my/userInfo?userid=" + activity.userId + "&uid=" + UserPreferences.getUserId()));
			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			// On failure no message is sent, so the tab labels keep whatever text they had.
			e.printStackTrace();
		}
	}
}
