/*
 * Runs the first search for the activity on a background thread. It marks the activity as loading,
 * clears searchBean and resets the page counter selectedCategory to 0. It then picks a request
 * from activity.flag, using activity.message as the category id, keyword, model or user id. The
 * result replaces activity.projects and a flag 1 message goes to activity.handler; any exception
 * is sent as flag 2 with the exception in obj.
 */
package cn.selmezo.sjdp.activity.project;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import cn.selmezo.sjdp.entity.ProjectBean;
import cn.selmezo.sjdp.entity.SearchProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;

class ProjectSearchInitThread extends Thread {
	final ProjectSearchListActivity activity;

	ProjectSearchInitThread(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			activity.loading = true;
			activity.searchBean = null;
			activity.selectedCategory = 0;
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			// A flag with no case sends a message with no "flag" extra, so the receiver reads 0
			// and runs neither its success branch nor its failure branch.
			switch (activity.flag) {
			// Flag 0 starts from an empty list without making any request.
			case 0:
				activity.projects = new ArrayList<ProjectBean>();
				extras.putInt("flag", 1);
				break;
			case 1:
				// Cases 1 to 4 parse a SearchProjectBean wrapper and keep it on the activity; the
				// page or offset sent is always 0 because of the reset above.
				String json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=cate&categoryId=" + activity.message + "&page=" + activity.selectedCategory);
				activity.searchBean = JSON.parseObject(json, SearchProjectBean.class);
				activity.projects = activity.searchBean.getProjectBeans();
				extras.putInt("flag", 1);
				break;
			case 2:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=people&categoryId=" + activity.message + "&page=" + activity.selectedCategory);
				activity.searchBean = JSON.parseObject(json, SearchProjectBean.class);
				activity.projects = activity.searchBean.getProjectBeans();
				extras.putInt("flag", 1);
				break;
			case 3:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/category/list?type=money&categoryId=" + activity.message + "&offset=" + activity.selectedCategory);
				activity.searchBean = JSON.parseObject(json, SearchProjectBean.class);
				activity.projects = activity.searchBean.getProjectBeans();
				extras.putInt("flag", 1);
				break;
			case 4:
				// Only the keyword search passes activity.message through Uri.encode; the other
				// cases insert it unchanged.
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/search?search_LIKE_itemName=" + Uri.encode(activity.message) + "&page=" + activity.selectedCategory);
				activity.searchBean = JSON.parseObject(json, SearchProjectBean.class);
				activity.projects = activity.searchBean.getProjectBeans();
				extras.putInt("flag", 1);
				break;
			case 5:
				// Cases 5 to 8 receive a bare JSON array of projects, so searchBean stays null for
				// them.
				json = HttpUtil.get("http://www.appserver.example/service/transmit?r=app/ItemListSearchByModel&model=" + activity.message + "&offset=" + activity.selectedCategory);
				activity.projects = JSON.parseArray(json, ProjectBean.class);
				extras.putInt("flag", 1);
				break;
			case 6:
				// Cases 6 to 8 send activity.message as the user id and no page, listing that
				// user's comments, shares or consultations.
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/comment/myComments?userid=" + activity.message);
				activity.projects = JSON.parseArray(json, ProjectBean.class);
				extras.putInt("flag", 1);
				break;
			case 7:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/share/myShares?userid=" + activity.message);
				activity.projects = JSON.parseArray(json, ProjectBean.class);
				extras.putInt("flag", 1);
				break;
			case 8:
				json = HttpUtil.get("http://www.appserver.example/service/api/v1/consult/myConsults?userid=" + activity.message);
				activity.projects = JSON.parseArray(json, ProjectBean.class);
				extras.putInt("flag", 1);
				break;
			}
			message.setData(extras);
			activity.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			Message message = Message.obtain();
			Bundle extras = new Bundle();
			extras.putInt("flag", 2);
			message.setData(extras);
			message.obj = e;
			activity.handler.sendMessage(message);
		}
	}
}
