/*
 * Cancels one collection entry on a background thread and reports the result to the collection
 * screen's uiHandler. It posts the bean's id. Reply code "1" sends message 1, any other code sends
 * 2, and any exception sends 2 with the exception attached so CollectHandler can tell network
 * errors apart.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class CancelCollectThread extends Thread {
	final DeleteConfirmListener parent;
	private final CollectBean bean;

	CancelCollectThread(DeleteConfirmListener deleteConfirmListener,CollectBean collectBean) {
		this.parent = deleteConfirmListener;
		this.bean = collectBean;
	}

	public void run() {
		try {
			Map params = new HashMap();
			params.put("id", bean.getId());
			String result = HttpUtil
					.post("http://www.sample-host.example/app/api/v1/collect/cancel", params);

			JSONObject obj = JSON.parseObject(result);
			String resultCode = obj.getString("respondcode");
			
			// These are set before any message is sent, because CollectHandler reads them on the
			// main thread to remove the entry and to match local rows: searchKeyword is the type
			// and searchType the collect id.
			parent.parent.adapter.activity.currentCollect = bean;
			parent.parent.adapter.activity.searchKeyword = "2";
			parent.parent.adapter.activity.searchType = bean.getProjectid();
			
			if ("1".equals(resultCode)) {
				parent.parent.adapter.activity.uiHandler
						.sendEmptyMessage(1);
			} else {
				parent.parent.adapter.activity.uiHandler
						.sendEmptyMessage(2);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Message message = Message.obtain();
			message.what = 2;
			message.obj = ex;
			parent.parent.adapter.activity.uiHandler.sendMessage(message);
		}
	}
}
