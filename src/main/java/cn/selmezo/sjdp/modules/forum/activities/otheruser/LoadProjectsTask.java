/*
 * Background thread that fills OtherProjectActivity.cachedItems from the server and signals the
 * activity's handler. The handler then copies the items into the shown list and clears isLoading.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Message;

import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * Loads the projects the user commented on (comment/myComments) into cachedItems: what 1, or 2
 * with the exception.
 */
class LoadProjectsTask extends Thread {
	final OtherProjectActivity activity;

	LoadProjectsTask(OtherProjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Set by the thread itself rather than the caller; the handler resets it after either
		// outcome.
		activity.isLoading = true;
		try {
			activity.cachedItems = JSON.parseArray(HttpUtil.get(
					"http://www.appserver.example/service/api/v1/comment/myComments?userid=" + activity.userId + "&uid=" + UserPreferences.getUserId()),
					ProjectBean.class);
			activity.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			// The exception travels in obj so the handler can inspect it.
			Message msg = Message.obtain();
			msg.what = 2;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
