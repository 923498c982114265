/*
 * Worker thread that posts one privacy option for the current user and reports the outcome to the
 * handler it was given. PostCheckedListener and StoreCheckedListener each start one on every
 * toggle, each passing its own handler.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Uploads one privacy option ("1" on, "0" off) with the user's details. Reports what = 1 with
 * arg1 = the uploaded value, or what = 2 with the exception (if any) in obj.
 */
class PrivacyUploadThread extends Thread {
	private final Handler handler;
	private final String option;
	private final boolean on;

	PrivacyUploadThread(Handler handler, String option, boolean on) {
		this.handler = handler;
		this.option = option;
		this.on = on;
	}

	@Override
	public void run() {
		try {
			Map<String, String> paramMap = new HashMap<String, String>();
			// The user id is read when the thread runs, not when it is created.
			paramMap.put("userid", UserPreferences.getUserId());
			paramMap.put(option, on ? "1" : "0");
			String respStr = HttpUtil.post("http://www.shop-reviews.example/reviews/api/v1/my/detail/upload?", paramMap);
			JSONObject jb = JSON.parseObject(respStr);
			// Only a respondcode of "1" counts as success; any other value, or no value, sends a
			// bare what 2, so obj is null.
			if ("1".equals(jb.getString("respondcode"))) {
				Message msg = Message.obtain();
				msg.what = 1;
				msg.arg1 = on ? 1 : 0;
				handler.sendMessage(msg);
			} else {
				handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			// Network, parse and response-check failures all end up here; the exception in obj
			// lets the handler tell a lost connection apart from other failures.
			msg.obj = e;
			handler.sendMessage(msg);
		}
	}
}
