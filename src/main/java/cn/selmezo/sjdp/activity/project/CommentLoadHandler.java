/*
 * Applies a load-more result on the main thread. Message 1 appends the fetched page. Messages 2
 * and 3 step pageNum back to undo the increment made before the load, and 3 also marks that no
 * more data exists. Both refresh indicators are stopped in every case.
 */
package cn.selmezo.sjdp.activity.project;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CommentLoadHandler extends Handler {

	final CommentActivity activity;

	CommentLoadHandler(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.comments.addAll(activity.moreComments);
			activity.adapter.notifyDataSetChanged();
			activity.refreshListView.setHasMoreData(true);
			activity.updateRefreshLabel();
			break;
		case 2:
			activity.pageNum--;
			Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.pageNum--;
			Toast.makeText(activity, "无更多数据", Toast.LENGTH_SHORT).show();
			activity.refreshListView.setHasMoreData(false);
			break;
		}
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
	}
}
