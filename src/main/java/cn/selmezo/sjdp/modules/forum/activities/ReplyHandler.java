/*
 * Main-thread end of LoadRepliesTask on the post screen.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * Appends a loaded reply page; after the last page scroll loading stops.
 */
class ReplyHandler extends Handler {
	final InvitationContentActivity activity;

	ReplyHandler(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		// Cases 1 and 3 share their code; only setHasMoreData differs, and it is false after a
		// short page so scroll loading stops.
		case 3:
			activity.replyItems.addAll(activity.replyList);
			// pageIndex advances only on success, so a failed page is requested again on the next
			// load.
			activity.pageIndex++;
			activity.listAdapter.notifyDataSetChanged();
			activity.refreshList.setHasMoreData(msg.what == 1);
			break;
		case 2:
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				}
			}
			break;
		}
		// Runs for every message, so the footer leaves its loading state and loadingReplies is
		// cleared even after a failure.
		activity.refreshList.onPullUpRefreshComplete();
		activity.loadingReplies = false;
	}
}
