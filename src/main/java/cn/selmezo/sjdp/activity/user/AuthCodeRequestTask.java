/*
 * Posts the activity's params map to the auth-code endpoint on a background thread and passes the
 * outcome to the phone handler: the raw response as what=6, or the exception message as what=17.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import com.fennolio.bal.util.HttpUtil;

class AuthCodeRequestTask implements Runnable {
	
	final SendAuthCodeClickListener sendTask;
	
	AuthCodeRequestTask(SendAuthCodeClickListener sendTask) {
		this.sendTask = sendTask;
	}

	@Override
	public void run() {
		// params must already hold userid and phonenum; SendAuthCodeClickListener fills them
		// before it starts this task.
		try {
			String responseString = HttpUtil.post("http://www.app.example/service/api/v1/authCode/getPhoneAuth",
					sendTask.activity.params);
			Message msg = sendTask.activity.phoneHandler.obtainMessage();
			msg.what = 6;
			msg.obj = responseString;
			sendTask.activity.phoneHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = sendTask.activity.phoneHandler.obtainMessage();
			msg.what = 17;
			msg.obj = e.getMessage();
			sendTask.activity.phoneHandler.sendMessage(msg);
		}
	}
	
}
