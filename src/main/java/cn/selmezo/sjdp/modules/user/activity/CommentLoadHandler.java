/*
 * Treats what 1 (a full page) and what 3 (the last page) alike except for hasMore, and treats what
 * 2 as a failure. After any message it closes both pull indicators and clears loading and
 * loadStarted.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.util.DateUtils;
import cn.selmezo.sjdp.util.UiUtils;

/**
 * Keeps this screen's kind of message from the loaded page and shows the list, or the empty
 * placeholder when there is none. Clears loadStarted so the next refresh loads again.
 */
class CommentLoadHandler extends Handler {
	final MyMessageCommentActivity activity;

	CommentLoadHandler(MyMessageCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.refreshView.setLastUpdatedLabel(DateUtils.formatDateTime(System.currentTimeMillis()));
		switch (msg.what) {
		case 1:
		case 3:
			// A refresh empties the list before filtering, so rows from earlier pages are dropped.
			// A load-more keeps the rows already shown.
			if (activity.refreshing) {
				activity.projectMessages.clear();
			}
			activity.filterProjectMessages();
			if (activity.projectMessages.size() > 0) {
				activity.listView.setAdapter(activity.commentAdapter);
				activity.commentAdapter.notifyDataSetChanged();
			} else {
				activity.listView.setAdapter(activity.loadingAdapter);
				activity.loadingAdapter.setImage(R.drawable.xiaoshang_jing);
				activity.loadingAdapter.setMessage("暂无项目消息");
				activity.loadingAdapter.setCallback(null);
				activity.loadingAdapter.notifyDataSetChanged();
			}
			activity.hasMore = msg.what == 1;
			activity.refreshView.setHasMoreData(activity.hasMore);
			// pageIndex advances only on success, so after a failure the next load-more asks for
			// the same page. With pages 0 and 1 loaded, it stands at 2.
			activity.pageIndex++;
			activity.firstLoad = false;
			break;
		case 2:
			// The retry placeholder is set up only when nothing is shown. With rows on screen, a
			// failure only shows a toast.
			if (activity.projectMessages.size() == 0) {
				activity.loadingAdapter.setMessage("加载失败，点击重试");
				activity.loadingAdapter.setCallback(new CommentLoadListener(activity));
				activity.loadingAdapter.notifyDataSetChanged();
			}
			if ((msg.obj != null) && (msg.obj instanceof Exception)) {
				Exception exception = (Exception) msg.obj;
				// An exception whose message carries the no-network marker gets the short network
				// toast. Any other failure, or a message with no exception in obj, gets the long
				// generic toast.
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
		activity.refreshView.onPullDownRefreshComplete();
		activity.refreshView.onPullUpRefreshComplete();
		activity.loading = false;
		activity.loadStarted = false;
	}
}
