/*
 * Handles each load result of MyTopicActivity on the main thread: what 1 is a page with more after
 * it, what 3 is the last page, and what 2 is a failure. Every result, unknown ones included, ends
 * both refresh indicators and clears isLoadingMore.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.UiUtils;

/**
 * Shows a loaded page: the topic adapter when there are posts, the empty placeholder when there
 * are none. After the last page (what = 3) hasLoaded stays true until the next pull-down.
 */
class TopicHandler extends Handler {
	final MyTopicActivity activity;

	TopicHandler(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.setRefreshTime(activity.refreshListView);
		switch (msg.what) {
		case 1:
		case 3:
			// A pull-down replaces the rows and a load-more appends. Example: with 10 rows shown,
			// a 10-row page gives 20 rows after a load-more and 10 after a pull-down.
			if (!activity.isLoadingMore) {
				activity.topicList.clear();
			}
			activity.topicList.addAll(activity.tempList);
			if (activity.topicList.size() > 0) {
				// The adapter is set again each time, because an earlier empty or failed load may
				// have left emptyView in its place.
				activity.listView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.listView.setAdapter(activity.emptyView);
				activity.emptyView.setImage(R.drawable.xiaoshang_jing);
				activity.emptyView.setMessage("您还没有发表过帖子");
				activity.emptyView.setCallback(null);
				activity.emptyView.notifyDataSetChanged();
			}
			if (msg.what == 1) {
				// page advances only on what 1; on what 3 it stays as it is and more data is
				// turned off.
				activity.page++;
				activity.refreshListView.setHasMoreData(true);
			} else {
				activity.hasLoaded = true;
				activity.refreshListView.setHasMoreData(false);
			}
			// Cleared after any successful page; a failure leaves it as it was.
			MyTopicActivity.needRefresh = false;
			break;
		case 2:
			// Rows already shown are kept on failure; the retry placeholder appears only when
			// nothing has been loaded.
			if (activity.topicList.size() == 0) {
				activity.listView.setAdapter(activity.emptyView);
				activity.emptyView.setMessage("加载失败，点击重试");
				activity.emptyView.notifyDataSetChanged();
			}
			if ((msg.obj != null) && (msg.obj instanceof Exception)) {
				Exception exception = (Exception) msg.obj;
				if ((exception.getMessage() != null) && (exception.getMessage().contains("net is not Active"))) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "加载失败", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
		// Both indicators are ended, whichever gesture started the load.
		activity.refreshListView.onPullDownRefreshComplete();
		activity.refreshListView.onPullUpRefreshComplete();
		activity.isLoadingMore = false;
	}
}
