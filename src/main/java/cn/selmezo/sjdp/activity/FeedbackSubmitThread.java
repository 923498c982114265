/*
 * Posts the user's feedback form to the server off the UI thread and reports the outcome to
 * FeedbackActivity's handler2. Message what 1 means success; what 2 means a rejected response or
 * any failure. The worker thread reads the form fields from the activity's edit texts.
 */
package cn.selmezo.sjdp.activity;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;

class FeedbackSubmitThread extends Thread {

    final FeedbackSubmitListener listener;

    FeedbackSubmitThread(FeedbackSubmitListener listener) {
	this.listener = listener;
    }

    @Override
    public void run() {
	// The keys userid, fbdesc, contact and address are the form field names sent in the post.
	HashMap params = new HashMap();
	params.put("userid", UserPreferences.getUserId());
	params.put("fbdesc", this.listener.activity.infoEdit.getText().toString());
	params.put("contact", this.listener.activity.contactEdit.getText().toString());
	params.put("address", this.listener.activity.addressEdit.getText().toString());
	try {
	    JSONObject response = JSON
		    .parseObject(HttpUtil
			    .post("http://api.service.example/app/api/v1/my/feedback",
				    params));

	    // Only a respondcode of exactly "1" counts as success; a missing code makes equals return
	    // false, so it counts as a rejection.
	    if (!"1".equals((String) response.get("respondcode"))) {
		this.listener.activity.handler2.sendEmptyMessage(2);
		return;
	    }

	    this.listener.activity.handler2.sendEmptyMessage(1);
	} catch (Exception ex) {
	    ex.printStackTrace();
	    Message message = Message.obtain();
	    message.what = 2;
	    message.obj = ex;
	    this.listener.activity.handler2.sendMessage(message);
	}
    }
}
