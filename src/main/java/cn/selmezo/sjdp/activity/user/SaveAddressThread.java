/*
 * Worker thread that posts the activity's store address fields and the logged-in user id to the
 * save endpoint. It reports to the activity's handler: message 1 when the JSON reply's respondcode
 * is "1", message 2 otherwise. A failed request or a reply that cannot be parsed also sends 2,
 * with the exception in obj.
 */
package cn.selmezo.sjdp.activity.user;

import android.os.Message;

import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

//保存店铺地址（新增或修改）
class SaveAddressThread extends Thread {
	
	final AddNewAdressActivity activity;
	
	SaveAddressThread( AddNewAdressActivity activity ){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Set as soon as the thread runs; nothing in this class clears it.
		activity.pendingSave = true;
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userid", UserPreferences.getUserId());
			// 修改已有地址时带上id
			if (activity.store.id != null) {
				params.put("id", activity.store.id);
			}
			params.put("projectname", activity.store.projectname);
			params.put("province", activity.store.province);
			params.put("city", activity.store.city);
			params.put("county", activity.store.county);
			params.put("address", activity.store.address);
			String response = HttpUtil.post("http://api.shop.example/app/api/v1/my/shopAddress/save", params);
			JSONObject resJson = JSON.parseObject(response);
			String respondcode = resJson.getString("respondcode");
			// The literal-first equals sends a missing respondcode to message 2 instead of
			// throwing.
			if ("1".equals(respondcode)) {
				activity.handler.sendEmptyMessage(1);
			} else {
				activity.handler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
