/*
 * Main-thread side of the post list. It merges PostListLoadThread's results into the fragment and,
 * whatever the message, ends both refresh states and clears the loading flag.
 */
package cn.selmezo.sjdp.modules.forum.activities.otheruser;

import android.os.Handler;
import android.os.Message;

/**
 * Page 0 replaces the list, later pages are appended; an empty list keeps the placeholder row.
 */
class PostListHandler extends Handler {
	final PostListFragment fragment;

	PostListHandler(PostListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 3:
			if (fragment.page == 0) {
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.newItems);
			fragment.page++;
			// What 1 means a full page came back, so more may follow; 3 means a short page, such
			// as 7 of 10, and stops scroll loading.
			fragment.refreshView.setHasMoreData(msg.what == 1);
			if (fragment.items.size() > 0) {
				if (fragment.listView.getAdapter() != fragment.adapter) {
					fragment.listView.setAdapter(fragment.adapter);
				}
				fragment.adapter.notifyDataSetChanged();
			} else {
				fragment.emptyAdapter.setMessage("暂无数据");
				fragment.emptyAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			// A failure replaces the placeholder text only while nothing is shown; rows already
			// loaded stay.
			if (fragment.items.size() == 0) {
				fragment.emptyAdapter.setMessage("加载失败");
				fragment.emptyAdapter.notifyDataSetChanged();
			}
			break;
		}
		fragment.refreshView.onPullDownRefreshComplete();
		fragment.refreshView.onPullUpRefreshComplete();
		// Cleared last, so the next loadData can start only after the views are updated.
		fragment.loading = false;
	}
}
