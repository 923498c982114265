/*
 * Applies the result of a favourites load on the handler's thread: message 1 means a full page
 * arrived, 3 means a short last page and 2 means a failure. The loading thread stores the page in
 * loadedItems before it posts, and pullEnabled tells whether the new rows replace the list or are
 * appended to it. Every message ends both refresh animations and clears the loading flag, so the
 * next load can start.
 */
package cn.selmezo.sjdp.fragment.homepage;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CollectListHandler extends Handler {
	final InvitationFragment fragment;

	CollectListHandler(InvitationFragment paramInvitationFragment) {
		this.fragment = paramInvitationFragment;
	}

	@SuppressLint("HandlerLeak")
	public void handleMessage(Message paramMessage) {
		this.fragment.refreshList.onPullDownRefreshComplete();
		switch (paramMessage.what) {
		case 1:
			// A pull-down refresh (pullEnabled false) replaces the list, so the old rows are
			// dropped first; a load-more appends.
			if (!this.fragment.pullEnabled) {
				this.fragment.items.clear();
				this.fragment.adapter.notifyDataSetChanged();
			}
			this.fragment.items.addAll(this.fragment.loadedItems);
			// When there are rows, the real adapter is shown and scroll loading is allowed; an
			// empty result swaps in the empty-state adapter and stops further loads.
			if (this.fragment.items.size() > 0) {
				this.fragment.listView.setAdapter(this.fragment.adapter);
				this.fragment.adapter.notifyDataSetChanged();
				this.fragment.refreshList.setHasMoreData(true);
				this.fragment.refreshList.setScrollLoadEnabled(true);
			} else {
				this.fragment.listView.setAdapter(this.fragment.emptyAdapter);
				this.fragment.emptyAdapter.notifyDataSetChanged();
				this.fragment.refreshList.setHasMoreData(false);
				this.fragment.refreshList.setScrollLoadEnabled(false);
			}
			// Only a full page advances the page number that the next load-more request uses.
			this.fragment.page++;
			break;
		case 3:
			if (!this.fragment.pullEnabled) {
				this.fragment.items.clear();
				this.fragment.adapter.notifyDataSetChanged();
			}
			this.fragment.items.addAll(this.fragment.loadedItems);
			if (this.fragment.items.size() > 0) {
				this.fragment.listView.setAdapter(this.fragment.adapter);
				this.fragment.adapter.notifyDataSetChanged();
			} else {
				this.fragment.listView.setAdapter(this.fragment.emptyAdapter);
				this.fragment.emptyAdapter.notifyDataSetChanged();
			}
			// A short page means the server has no more items, so loading more is switched off
			// even when rows exist.
			this.fragment.refreshList.setHasMoreData(false);
			this.fragment.refreshList.setScrollLoadEnabled(false);
			break;
		case 2:
			if ((paramMessage.obj != null)
					&& ((paramMessage.obj instanceof Exception))) {
				Exception localException = (Exception) paramMessage.obj;
				// Among exceptions, only the no-network text raises a toast; other exceptions end
				// silently. A message without an exception shows the generic failure toast.
				if ((localException.getMessage() != null)
						&& (localException.getMessage().contains(
								"net is not Active"))) {
					cn.selmezo.sjdp.util.UiUtils.showShortToast(
							this.fragment.getActivity(), "网络连接失败，请检查您的网络");
				}
			} else {
				Toast.makeText(this.fragment.getActivity(), "加载失败", Toast.LENGTH_LONG).show();
			}
			break;
		}
		this.fragment.refreshList.onPullDownRefreshComplete();
		this.fragment.refreshList.onPullUpRefreshComplete();
		this.fragment.loading = false;
	}
}
