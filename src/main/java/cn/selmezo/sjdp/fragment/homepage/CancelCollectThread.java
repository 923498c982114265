/*
 * Sends a cancel request for one collected item on a background thread and reports the outcome to
 * the owning fragment's uiHandler. It reaches that fragment through the chain
 * listener.listener.adapter.owner. A response code of "1" posts message 1. Any other code, or any
 * exception, posts message 2, and an exception travels in msg.obj.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class CancelCollectThread extends Thread {
	final CancelCollectConfirmListener listener;
	private final CollectBean bean;

	CancelCollectThread(CancelCollectConfirmListener listener, CollectBean bean) {
		this.listener = listener;
		this.bean = bean;
	}

	@Override
	public void run() {
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("id", bean.getId());
			JSONObject json = JSON.parseObject(HttpUtil.post("http://www.app.example/service/api/v1/collect/cancel?id=" + bean.getId(), map));
			String result = json.getString("respondcode");
			// These owner fields are written before the message is posted, so the handler can read
			// them. They are written whatever the response code is.
			listener.listener.adapter.owner.selectedBean = bean;
			listener.listener.adapter.owner.userId = "2";
			listener.listener.adapter.owner.collectId = bean.getProjectid();
			if ("1".equals(result)) {
				listener.listener.adapter.owner.uiHandler.sendEmptyMessage(1);
			} else {
				listener.listener.adapter.owner.uiHandler.sendEmptyMessage(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Message.obtain takes a message from Android's pool instead of allocating one, and
			// obj carries the exception to the handler.
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			listener.listener.adapter.owner.uiHandler.sendMessage(msg);
		}
	}

}
