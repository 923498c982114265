/*
 * Background thread, started from InvitationDeleteConfirmListener, that posts a post collect's id
 * to the collect-cancel endpoint. It then signals CollectActivity's uiHandler: 1 when respondcode
 * is "1", 2 otherwise, and 2 with the exception in obj if anything throws. The activity is reached
 * through three parent links.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class InvitationCancelThread extends Thread {

	private final CollectBean bean;

	InvitationCancelThread(InvitationDeleteConfirmListener parent, CollectBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	public void run() {
		try {
			// 发送删除收藏请求到服务器
			Map pairs = new HashMap();
			pairs.put("id", bean.getId());
			String respondStr = HttpUtil.post("http://www.review-app.example/review/api/v1/collect/cancel", pairs);

			// 解析服务器端响应结果
			JSONObject jo = JSON.parseObject(respondStr);
			String respondCode = jo.getString("respondcode");
			// Written before the message is sent, so the handler sees the removed collect,
			// searchKeyword "1" and the collect's topic id.
			parent.parent.parent.activity.currentCollect = bean;
			parent.parent.parent.activity.searchKeyword = "1";
			parent.parent.parent.activity.searchType = bean.getTopicId();

			// 发送结果通知UI线程刷新
			if ("1".equals(respondCode)) {
				parent.parent.parent.activity.uiHandler.sendEmptyMessage(1);
			} else {
				parent.parent.parent.activity.uiHandler.sendEmptyMessage(2);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			parent.parent.parent.activity.uiHandler.sendMessage(msg);
		}
	}
	
	final InvitationDeleteConfirmListener parent;
}
