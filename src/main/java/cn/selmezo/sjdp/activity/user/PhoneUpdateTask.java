/*
 * Background request that sends the user id, the phone number the code was sent to and the entered
 * code to the phone-update endpoint. The raw response goes to the phone handler as what=9. Any
 * exception's message goes as what=17, which the handler shows as a toast.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import cn.selmezo.sjdp.util.UserPreferences;

class PhoneUpdateTask implements Runnable {
	
	final VerifyAuthCodeClickListener verifyTask;
	
	PhoneUpdateTask(VerifyAuthCodeClickListener verifyTask) {
		this.verifyTask = verifyTask;
	}

	@Override
	public void run() {
		try {
			// A fresh map is built here instead of reusing the activity's params, which hold only
			// the auth-code request fields.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserPreferences.getUserId());
			params.put("phonenum", verifyTask.activity.phoneNumber);
			params.put("authcode", verifyTask.activity.verifyCode);
			String responseString = HttpUtil.post("http://www.app.example/service/api/v1/authCode/updatePhoneAuth", params);
			Message msg = verifyTask.activity.phoneHandler.obtainMessage();
			msg.obj = responseString;
			msg.what = 9;
			verifyTask.activity.phoneHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = verifyTask.activity.phoneHandler.obtainMessage();
			msg.what = 17;
			msg.obj = e.getMessage();
			verifyTask.activity.phoneHandler.sendMessage(msg);
		}
	}
	
}
