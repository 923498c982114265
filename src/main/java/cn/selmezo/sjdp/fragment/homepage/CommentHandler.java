/*
 * Receives LoadCommentsThread results on the main thread. Message 1 means a full page, 3 a short
 * (last) page, and 2 a failure. After any message it ends both refresh indicators and clears
 * loading.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class CommentHandler extends Handler {
	final CollegeFragment fragment;

	CommentHandler(CollegeFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		fragment.refreshListView.onPullDownRefreshComplete();
		switch (msg.what) {
		case 1:
			// A refresh replaces the list, while load-more appends newComments to it.
			if (!fragment.isLoadMore) {
				fragment.comments.clear();
				fragment.commentAdapter.notifyDataSetChanged();
			}
			fragment.comments.addAll(fragment.newComments);
			if (fragment.comments.size() > 0) {
				fragment.listView.setAdapter(fragment.commentAdapter);
				fragment.commentAdapter.notifyDataSetChanged();
				fragment.refreshListView.setHasMoreData(true);
				fragment.refreshListView.setScrollLoadEnabled(true);
			} else {
				// With no comments the placeholder adapter is shown and scroll loading is turned
				// off.
				fragment.listView.setAdapter(fragment.emptyAdapter);
				fragment.emptyAdapter.notifyDataSetChanged();
				fragment.refreshListView.setHasMoreData(false);
				fragment.refreshListView.setScrollLoadEnabled(false);
			}
			// The page advances only on a full page. With pageSize 10, ten items move page from 0
			// to 1, while seven items arrive as message 3 and page stays put.
			fragment.page++;
			break;
		case 2:
			// A failure without an exception object gets a generic failure toast.
			if (msg.obj == null || !(msg.obj instanceof Exception)) {
				Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_LONG).show();
				break;
			}
			Exception e = (Exception) msg.obj;
			if (e.getMessage() == null) {
				break;
			}
			// Only this connectivity message produces a toast; other exception messages pass
			// silently.
			if (e.getMessage().contains("net is not Active")) {
			    UiUtils.showShortToast(fragment.getActivity(), "网络连接失败，请检查您的网络");
			}
			break;
		case 3:
			if (!fragment.isLoadMore) {
				fragment.comments.clear();
				fragment.commentAdapter.notifyDataSetChanged();
			}
			fragment.comments.addAll(fragment.newComments);
			if (fragment.comments.size() > 0) {
				fragment.listView.setAdapter(fragment.commentAdapter);
				fragment.commentAdapter.notifyDataSetChanged();
			} else {
				fragment.listView.setAdapter(fragment.emptyAdapter);
				fragment.emptyAdapter.notifyDataSetChanged();
			}
			// A short page means the server has no more data, so load-more is disabled even when
			// the list is not empty.
			fragment.refreshListView.setHasMoreData(false);
			fragment.refreshListView.setScrollLoadEnabled(false);
			break;
		}
		fragment.refreshListView.onPullDownRefreshComplete();
		fragment.refreshListView.onPullUpRefreshComplete();
		// Cleared last for every message type so the next loadComments call can start a thread.
		fragment.loading = false;
	}
}
