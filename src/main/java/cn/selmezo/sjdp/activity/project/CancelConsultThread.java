/*
 * Background thread that asks the server to cancel the consult for this project's id and tells the
 * activity's uiHandler the outcome: message 1 when respondcode is "1", message 2 otherwise. It
 * reaches the activity through parent.parent.adapter.activity.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.entity.ProjectBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除记录线程
 */
class CancelConsultThread extends Thread {

	final CancelConsultConfirmListener parent;
	private final ProjectBean project;

	CancelConsultThread(CancelConsultConfirmListener parent, ProjectBean project) {
		this.parent = parent;
		this.project = project;
	}

	public void run() {
		try {
			// 发送删除请求到服务器
			Map pairs = new HashMap();
			pairs.put("id", project.getId());
			String respondStr = HttpUtil.post("http://www.review-app.example/review/api/v1/consult/cancel", pairs);

			// 解析服务器端响应结果
			JSONObject jo = JSON.parseObject(respondStr);
			String respondCode = jo.getString("respondcode");
			// Stored before either message is sent, so the handler can read this project whichever
			// outcome it handles.
			parent.parent.adapter.activity.projectBean = project;
			// 发送结果通知UI线程刷新
			if ("1".equals(respondCode)) {
				parent.parent.adapter.activity.uiHandler.sendEmptyMessage(1);
			} else {
				parent.parent.adapter.activity.uiHandler.sendEmptyMessage(2);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the request or the parse ends up here and is sent as message 2,
			// with the exception in obj.
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			parent.parent.adapter.activity.uiHandler.sendMessage(msg);
		}
	}
}
