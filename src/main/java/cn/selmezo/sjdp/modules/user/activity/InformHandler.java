/*
 * Gets InformLoadThread's results through mainHandler and applies them. It merges the page into
 * displayList, picks the adapter and moves pageIndex on, then resets the refresh view and
 * loadStarted whatever the result.
 */
package cn.selmezo.sjdp.modules.user.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.OnViewClickListener;
import cn.selmezo.sjdp.util.UiUtils;

/**
 * Shows a loaded page: the notification rows, or the empty placeholder when there are none.
 */
class InformHandler extends Handler {
	final MyInformMessageActivity activity;

	InformHandler(MyInformMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.setRefreshTime(activity.refreshView);
		switch (msg.what) {
		case 1:
		case 3:
			// pageIndex is still 0 only for the first page, since a refresh resets it. So a new
			// first page replaces the old rows, and later pages are appended.
			if (activity.pageIndex == 0) {
				activity.displayList.clear();
			}
			activity.displayList.addAll(activity.informs);
			// An empty result on the first page shows the placeholder with no tap callback.
			if (activity.displayList.size() > 0) {
				activity.listView.setAdapter(activity.informAdapter);
				activity.informAdapter.notifyDataSetChanged();
			} else {
				activity.listView.setAdapter(activity.loadingAdapter);
				activity.loadingAdapter.setImage(R.drawable.xiaoshang_jing);
				activity.loadingAdapter.setMessage("您还没有收到通知");
				activity.loadingAdapter.setCallback((OnViewClickListener) null);
				activity.loadingAdapter.notifyDataSetChanged();
			}
			// Example: after page 0 loads, pageIndex is 1 and load-more asks for page 1; what 3
			// tells the refresh view that no page follows.
			activity.pageIndex++;
			activity.refreshView.setHasMoreData(msg.what == 1);
			// needRefresh is static, so clearing it here affects every instance of this screen.
			MyInformMessageActivity.needRefresh = false;
			break;
		case 2:
			// On failure with nothing listed, the placeholder gets the retry text; rows already
			// shown stay, and only a toast appears.
			if (activity.displayList.size() == 0) {
				activity.listView.setAdapter(activity.loadingAdapter);
				activity.loadingAdapter.setMessage("加载失败，点击重试");
				activity.loadingAdapter.notifyDataSetChanged();
			}
			if ((msg.obj != null) && (msg.obj instanceof Exception)) {
				Exception exception = (Exception) msg.obj;
				// A message containing "net is not Active" gets the network toast; any other
				// exception, or a missing obj, gets the generic one.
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
		// Cleared after every result, including unknown what values.
		activity.loadStarted = false;
	}
}
