/*
 * Main-thread handler for ProjectSearchLoadThread results that drives the footer loading view.
 * Flag 1 advances the page counter, appends cachedItems to projects and refreshes the adapter
 * before setting footer state 1. Flag 2 shows a network toast only for "net is not Active" errors
 * and sets state 4. Flag 3, an empty page, sets state 3 without advancing the counter.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

class ProjectSearchLoadMoreHandler extends Handler {
	final ProjectSearchListActivity activity;

	ProjectSearchLoadMoreHandler(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		if (data != null) {
			switch (data.getInt("flag")) {
			case 1:
				activity.selectedCategory++;
				activity.projects.addAll(activity.cachedItems);
				activity.listAdapter.notifyDataSetChanged();
				activity.footerLoadingView.setState(1);
				break;
			case 2:
				if (msg.obj != null && msg.obj instanceof Exception) {
					Exception e = (Exception) msg.obj;
					if (e.getMessage() != null && e.getMessage().contains("net is not Active")){
						UiUtils.showShortToast(activity.getApplicationContext(),"网络连接失败，请检查您的网络");
					}
				}
				activity.footerLoadingView.setState(4);
				break;
			case 3:
				activity.footerLoadingView.setState(3);
				break;
			}
		}
	}
}
