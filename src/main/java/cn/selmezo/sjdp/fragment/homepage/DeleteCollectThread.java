/*
 * Sends the delete request for one collected post on a background thread and reports the outcome
 * to the fragment's deleteHandler. It posts 1 when the JSON respondcode is "1"; otherwise it posts
 * 2, with the exception attached if the request failed.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.os.Message;

import cn.selmezo.sjdp.entity.CollectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

class DeleteCollectThread extends Thread {
	final ConfirmDeleteListener owner;
	private final CollectBean bean;

	DeleteCollectThread(ConfirmDeleteListener paramConfirmDeleteListener,
			CollectBean paramCollectBean) {
		this.owner = paramConfirmDeleteListener;
		this.bean = paramCollectBean;
	}

	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
	public void run() {
		try {
			Map localHashMap = new HashMap();
			// The id is sent both in the form body and in the query string.
			localHashMap.put("id", this.bean.getId());
			String str = JSON
					.parseObject(
							HttpUtil.post((new StringBuilder())
									.append("http://www.service.example/app/api/v1/collect/bbsnote/delete")
									.append("?id=").append(this.bean.getId())
									.toString(), localHashMap))
					.getString("respondcode");
			// These fragment fields are written before the message is sent, so the handler can see
			// which bean and note were affected. They are set whatever the respondcode is, but not
			// when the request or the parse throws.
			this.owner.owner.adapter.fragment.selectedBean = this.bean;
			this.owner.owner.adapter.fragment.type = "1";
			this.owner.owner.adapter.fragment.collectId = this.bean
					.getBbsNoteId();
			if ("1".equals(str)) {
				this.owner.owner.adapter.fragment.deleteHandler.sendEmptyMessage(1);
			} else {
				this.owner.owner.adapter.fragment.deleteHandler.sendEmptyMessage(2);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			Message localMessage = Message.obtain();
			localMessage.what = 2;
			localMessage.obj = localException;
			this.owner.owner.adapter.fragment.deleteHandler
					.sendMessage(localMessage);
		}
	}
}
