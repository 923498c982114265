/*
 * Runs one project request off the UI thread for ProjectSortListActivity and posts the outcome to
 * its handler.
 */
package cn.selmezo.sjdp.modules.project;

import android.os.Message;

import cn.selmezo.sjdp.common.entity.ProjectBean;

import com.alibaba.fastjson.JSON;
import com.fennolio.bal.util.HttpUtil;

import java.util.List;

/**
 * 按 loadPage 拼好的 url 取一页项目，交给 handler：what 1 成功（obj 列表，arg1 页码），0 失败
 */
class SortListLoadThread extends Thread {
	final ProjectSortListActivity activity;

	SortListLoadThread(ProjectSortListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// url and pageNumber are read once at the start, so arg1 holds the page this request
		// fetched even if the counter moves meanwhile. Because arg1 is set on failure too,
		// ListHandler can roll back a failed later page.
		String url = activity.url;
		int page = activity.pageNumber;
		Message msg = activity.handler.obtainMessage();
		try {
			String rs = HttpUtil.get(url);
			List projects = JSON.parseArray(rs, ProjectBean.class);
			msg.what = 1;
			msg.obj = projects;
			msg.arg1 = page;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 0;
			msg.arg1 = page;
		}
		activity.handler.sendMessage(msg);
	}
}
