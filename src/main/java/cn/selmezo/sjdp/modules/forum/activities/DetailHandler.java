/*
 * Main-thread end of LoadDetailTask. It switches the post screen from its loading view to the
 * content once extraJson is filled, or leaves the loading view in its failed state.
 */
package cn.selmezo.sjdp.modules.forum.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.selmezo.sjdp.util.UiUtils;

/**
 * What 1 shows the post and its reply list and starts loading the replies; what 2 shows the
 * failed state, from which a tap retries.
 */
class DetailHandler extends Handler {
	final InvitationContentActivity activity;

	DetailHandler(InvitationContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The worker set extraJson before sending what 1, so it is ready here.
			activity.headerWidget.setDetail(activity.extraJson);
			activity.loadingView.setVisibility(View.GONE);
			activity.refreshList.setVisibility(View.VISIBLE);
			InvitationContentActivity.replySendBar.setVisibility(View.VISIBLE);
			// Replies are requested only after the detail has arrived and the list is visible.
			activity.loadReplies();
			break;
		case 2:
			activity.loadingView.setState(4);
			if (msg.obj != null && msg.obj instanceof Exception) {
				Exception e = (Exception) msg.obj;
				if (e.getMessage() != null && e.getMessage().contains("net is not Active")) {
					UiUtils.showShortToast(activity.getApplicationContext(), "网络连接失败，请检查您的网络");
				}
			}
			break;
		}
		// Cleared whatever the what code is, so the flag never stays set after a reply from
		// LoadDetailTask.
		activity.loadingDetail = false;
	}
}
