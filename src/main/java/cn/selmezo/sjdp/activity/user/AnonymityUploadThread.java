/*
 * Sends the user's anonymity preference to the detail upload endpoint off the main thread and
 * reports the outcome through the activity's sexUpdateHandler.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class AnonymityUploadThread extends Thread {

	final AccountSettingActivity activity;

	AnonymityUploadThread( AccountSettingActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		
		try {
			
			Map<String, String> paramMap = new HashMap<String, String>();
			
			paramMap.put("userid", UserPreferences.getUserId());
			
			// The flag is read from UserPreferences when run executes, so the preference must
			// already hold the new value before the thread starts; checked maps to "1" and
			// unchecked to "0".
			if (UserPreferences.isChecked()) {
				paramMap.put("anonymity", "1");
				
			}else {
				paramMap.put("anonymity", "0");
			}
			
			String respStr = HttpUtil.post( "http://www.shop-reviews.example/reviews/api/v1/my/detail/upload?", paramMap );
			
			JSONObject jb = JSON.parseObject(respStr);
			String respcode = jb.getString("respondcode");
			
			if("1".equals(respcode)){
				activity.sexUpdateHandler.sendEmptyMessage(1);
			}else {
				activity.sexUpdateHandler.sendEmptyMessage(2);
			}
		} catch ( Exception e ) {
			e.printStackTrace();
			// Unlike a plain failure code, this sends the exception as msg.obj with what 2, so a
			// handler can tell a network error apart from a rejected request.
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.sexUpdateHandler.sendMessage( msg );
		}
	}

}
