/*
 * Ends a pull-down refresh on the main thread. Message 1 redraws the list and turns load-more back
 * on, message 2 shows a failure toast, and both refresh indicators are stopped either way.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 加载处理
 */
class CommentRefreshHandler extends Handler {

	final CommentActivity activity;

	/* 构造函数 */
	CommentRefreshHandler(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.adapter.notifyDataSetChanged();
			activity.refreshListView.setHasMoreData(true);
		} else if (msg.what == 2) {
			Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
		}
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
	}

}
