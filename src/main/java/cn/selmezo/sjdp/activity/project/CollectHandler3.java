/*
 * UI-thread handler that applies the results of loading the collect list to CollectActivity,
 * chosen by the message code.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

// UI线程消息处理器
class CollectHandler3 extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {

		case 1: // 加载列表完成
			// On success the page number goes up by one, and loadedCollects is appended to
			// collects before the adapter is notified.
			activity.pageNum = activity.pageNum + 1;
			activity.collects.addAll(activity.loadedCollects);
			activity.listAdapter.notifyDataSetChanged();
			activity.footerLoadingView.setState(1);
			break;

		// Code 3 sets the footer to state 3 and hides it.
		case 3:
			activity.footerLoadingView.setState(3);
			activity.footerLoadingView.setVisibility(View.GONE);
			break;

		case 2: // 加载出错
			if(null != msg.obj && msg.obj instanceof Exception) {
				Exception e = (Exception)msg.obj;
				// Only an exception whose message contains "net is not Active" shows a toast;
				// every error still sets the footer to state 4.
				if(null != e.getMessage() && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				}
			}
			activity.footerLoadingView.setState(4);
			break;
		}
	}

	final CollectActivity activity;

	CollectHandler3(CollectActivity activity) {
		this.activity = activity;
	}
}
