/*
 * Main-thread handler for ProjectSearchInitThread results. On flag 1 it advances selectedCategory
 * so the next load-more request asks for the following page. It also records a user action and a
 * statistics event for category, people, money or keyword searches, then calls refreshUi. On flag
 * 2 it shows a network toast for "net is not Active" errors and sets loadingView to state 4.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.base.CodeConstants;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.util.UiUtils;

import com.baidu.mobstat.StatService;

class ProjectSearchResultHandler extends Handler {
	final ProjectSearchListActivity activity;

	ProjectSearchResultHandler(ProjectSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		if (data != null) {
			int operate = data.getInt("flag");
			switch (operate) {
			case 1:
				activity.selectedCategory++;
				// Flags 0 and 5 to 8 record nothing but still refresh the UI.
				switch (activity.flag) {
				case 1:
					// Each action stores a prefix such as "cate:" joined with activity.message,
					// plus the current time in milliseconds as a string.
					UserActionCache.add(new UserAction(CodeConstants.CODE_7, "cate:" + activity.message,System.currentTimeMillis()+""));
					StatService.onEvent(activity, CodeConstants.CODE_7, "标签搜索-行业"); // 搜索-行业
					break;
				case 2:
					UserActionCache.add(new UserAction(CodeConstants.CODE_7, "group:" + activity.message,System.currentTimeMillis()+""));
					StatService.onEvent(activity, CodeConstants.CODE_7, "标签搜索-人群"); // 搜索-人群
					break;
				case 3:
					UserActionCache.add(new UserAction(CodeConstants.CODE_7, "money:" + activity.message,System.currentTimeMillis()+""));
					StatService.onEvent(activity, CodeConstants.CODE_7, "标签搜索-金额"); // 搜索-金额
					break;
				case 4:
					UserActionCache.add(new UserAction(CodeConstants.CODE_6, "key:" + activity.message,System.currentTimeMillis()+""));
					StatService.onEvent(activity, CodeConstants.CODE_6, "关键词搜索"); // 搜索-关键词
					break;
				}
				activity.refreshUi();
				break;
			case 2:
				if (msg.obj != null && msg.obj instanceof Exception) {
					Exception e = (Exception) msg.obj;
					if (e.getMessage() != null && e.getMessage().contains("net is not Active")){
						UiUtils.showShortToast(activity.getApplicationContext(),"网络连接失败，请检查您的网络");
					}
				}
				activity.loadingView.setState(4);
				break;
			}
		}
		// loading is cleared after every message, even one with no matching flag, ending the true
		// value set by the init thread.
		activity.loading = false;
	}

}
