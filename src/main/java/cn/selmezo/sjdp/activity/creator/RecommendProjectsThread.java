/*
 * Background thread that fetches recommended projects for the article screen and hands them over
 * through the activity's update handler.
 */
package cn.selmezo.sjdp.activity.creator;

import cn.selmezo.sjdp.entity.RecommendProject;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

/**
 * 加载内容的更多推荐列表
 * 
 * @ClassName RecommendProjectsThread.java
 * 
 */
class RecommendProjectsThread extends Thread {
	final CollegeDetailActivity activity;

	RecommendProjectsThread(CollegeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The request asks for two projects.
			String list = HttpUtil.get("http://www.app-service.example/service/api/v1/project/listProjectByCount?projectCount=2");
			// The list is stored on the activity before message 1 is sent, so the handler reads it
			// already filled; any failure sends message 2 instead.
			activity.recommendList = JSON.parseArray(list, RecommendProject.class);
			activity.updateHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
			activity.updateHandler.sendEmptyMessage(2);
		}
	}
}
