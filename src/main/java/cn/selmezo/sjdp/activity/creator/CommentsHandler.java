/*
 * Main-thread handler that applies the results LoadCommentsThread posts: it merges the fetched
 * page (activity.replies) into cachedReplies, advances pageIndex, switches the list's load-more
 * state, or shows a failure toast. For every message it ends both refresh indicators and clears
 * loadingData, so a new load can start.
 */
package cn.selmezo.sjdp.activity.creator;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class CommentsHandler extends Handler {
	final CollegeCommentsActivity activity;
	
	CommentsHandler(CollegeCommentsActivity activity) {
		this.activity = activity;
	}

	// 1: a full page was loaded, 2: loading failed, 3: the last page was loaded
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			activity.updateRefreshTime(activity.refreshListView);
			// hasMoreData false marks a load from the first page, so the old rows are dropped
			// before the new ones are appended.
			if(!activity.hasMoreData) {
				activity.cachedReplies.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.cachedReplies.addAll(activity.replies);
			activity.adapter.notifyDataSetChanged();
			
			// pageIndex only advances after a full page; a short page (case 3) leaves it
			// unchanged.
			activity.pageIndex++;
			
			activity.refreshListView.setHasMoreData(true);
			activity.refreshListView.setScrollLoadEnabled(true);
			
			break;
		case 2:
			if(msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				// A message containing "net is not Active" gets the network toast; every other
				// failure gets the generic one.
				if(e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
			}
			
			break;
		case 3:
			if(!activity.hasMoreData) {
				activity.cachedReplies.clear();
				activity.adapter.notifyDataSetChanged();
			}
			activity.cachedReplies.addAll(activity.replies);
			activity.adapter.notifyDataSetChanged();
			
			// A short page means the end was reached, so scroll loading is switched off.
			activity.refreshListView.setHasMoreData(false);
			activity.refreshListView.setScrollLoadEnabled(false);
			
			break;
		}
		
		// Both indicators are ended because either pull direction may have started the load.
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		activity.loadingData = false;
	}
}
