/*
 * Loads one project's details on a background thread and reports the outcome to the activity's
 * handler. When Wi-Fi or a mobile connection is active, it fetches the icon URL and the detail
 * JSON from the server. Otherwise it reads the detail from the local asset cache. It then records
 * the project in the shared browse history and sends flag 1, or sends flag 2 with the exception if
 * any step throws.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Message;

import cn.selmezo.sjdp.entity.ProjectDetailBean;
import cn.selmezo.sjdp.base.AssetDataCache;
import cn.selmezo.sjdp.util.UserPreferences;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.ConnectivityUtil;
import com.fennolio.bal.util.HttpUtil;

class ProjectDetailLoadThread extends Thread {
	final ProjectDetailActivity activity;

	ProjectDetailLoadThread(ProjectDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (ConnectivityUtil.isWiFiActive() || ConnectivityUtil.isEdgeActive()) {
				// A failed icon request is only logged, so the detail request still runs and
				// projectIconUrl keeps its previous value.
				try {
					String json = HttpUtil.get("http://www.appserver.example/service/api/v1/logo?id=" + activity.projectId);
					activity.projectIconUrl = json;
				} catch (Exception e) {
					e.printStackTrace();
				}
				String json = HttpUtil.get("http://www.appserver.example/service/api/v1/project/detail?id=" + activity.projectId + "&uid=" + UserPreferences.getUserId() + "&version=v1");
				activity.projectDetail = JSON.parseObject(json, ProjectDetailBean.class);
			} else {
				// offline: fall back to the locally cached project details
				activity.projectIconUrl = "";
				// If the cache has no entry for projectId, projectDetail is null, the history step
				// below throws, and the flag 2 message is sent instead.
				activity.projectDetail = (ProjectDetailBean) AssetDataCache.getInstance().getProjectDetails(activity).get(activity.projectId);
			}
			// The history is reloaded before appending and flushed after, so the new entry joins
			// the stored list; an entry looks like "42;;;Name;;;Amount".
			ProjectDetailActivity.loadBrowseHistory();
			ProjectDetailActivity.browseHistory.add(activity.projectDetail.getPrjectid() + ";;;" + activity.projectDetail.getProjectname() + ";;;" + activity.projectDetail.getInvestment_amount());
			ProjectDetailActivity.flushBrowseHistory();
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			extras.putInt("flag", 1);
			message.setData(extras);
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			extras.putInt("flag", 2);
			message.obj = e;
			message.setData(extras);
			activity.handler.sendMessage(message);
		}
	}
}
