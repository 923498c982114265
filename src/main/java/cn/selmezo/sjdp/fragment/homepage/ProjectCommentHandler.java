/*
 * Applies a ProjectCommentLoadThread result on the main thread. Code 1 is a full page: it is
 * merged in, load-more stays on and page advances. Code 3 is a short, final page: it is merged in
 * and load-more is turned off. Code 2 is a failure, with the exception as obj. Whatever the code,
 * both refresh indicators are closed and loading is cleared, so the next gesture can start a load.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.selmezo.sjdp.util.UiUtils;

class ProjectCommentHandler extends Handler {
	
	final ProjectCommentFragment fragment;
	
	ProjectCommentHandler(ProjectCommentFragment fragment) {
		this.fragment = fragment;
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void handleMessage(Message msg) {
		fragment.refreshListView.onPullDownRefreshComplete();
		switch (msg.what) {
		
		case 1:
			fragment.updateRefreshTime(fragment.refreshListView);
			// For a pull-down refresh the old rows are dropped before the new page is added; for a
			// load-more the page is appended.
			if (!fragment.refreshing) {
				fragment.pendingComments.clear();
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.pendingComments.addAll(fragment.comments);
			if (fragment.pendingComments.size() > 0) {
				// The adapter is reattached only when the empty placeholder had replaced it.
				if (fragment.listView.getAdapter() != fragment.adapter) {
					fragment.listView.setAdapter(fragment.adapter);
				}
				fragment.adapter.notifyDataSetChanged();
				fragment.refreshListView.setHasMoreData(true);
				fragment.refreshListView.setScrollLoadEnabled(true);
			} else {
				fragment.listView.setAdapter(fragment.emptyAdapter);
				fragment.emptyAdapter.notifyDataSetChanged();
				fragment.refreshListView.setHasMoreData(false);
				fragment.refreshListView.setScrollLoadEnabled(false);
			}
			// Only a full page advances page: after two full pages of 10, page is 2 and the next
			// load-more requests the third page.
			fragment.page++;
			break;
		case 3:
			if (!fragment.refreshing) {
				fragment.pendingComments.clear();
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.pendingComments.addAll(fragment.comments);
			if (fragment.pendingComments.size() > 0) {
				fragment.listView.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
			} else {
				fragment.listView.setAdapter(fragment.emptyAdapter);
				fragment.emptyAdapter.notifyDataSetChanged();
			}
			// After a short page nothing more is fetched, so more-data and scroll loading are
			// turned off whether or not rows remain.
			fragment.refreshListView.setHasMoreData(false);
			fragment.refreshListView.setScrollLoadEnabled(false);
			break;
		case 2:
			if (msg.obj == null || !(msg.obj instanceof Exception)) {
				Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_LONG).show();
			} else {
				Exception e = (Exception) msg.obj;
				// The network toast is chosen by matching the exception text; every other failure
				// gets the generic toast.
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(fragment.getActivity(), "网络连接失败，请检查您的网络");
				} else {
					Toast.makeText(fragment.getActivity(), "加载失败", Toast.LENGTH_LONG).show();
				}
			}
			break;
		}
		fragment.refreshListView.onPullDownRefreshComplete();
		fragment.refreshListView.onPullUpRefreshComplete();
		fragment.loading = false;
	}
	
}
