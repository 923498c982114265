/*
 * Handler that performs the share for the type posted by CommentItemClickListener and then
 * dismisses the panel.
 */
package cn.selmezo.sjdp.modules.other;

import android.os.Handler;
import android.os.Message;

/**
 * 按分享类型分享 shareParams：0 微信好友，1 微信朋友圈，2 QQ空间，3 新浪微博；之后关闭分享面板
 */
class PraiseTask extends Handler {
	final ShareActivity activity;

	PraiseTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The helper is initialised right before each use.
			activity.initShareHelper();
			activity.shareHelper.shareToWeixin(activity.shareParams, true);
			break;
		case 1:
			activity.initShareHelper();
			activity.shareHelper.shareToWeixin(activity.shareParams, false);
			break;
		case 2:
			activity.initShareHelper();
			activity.shareHelper.shareToQzone(activity.shareParams);
			break;
		case 3:
			// Type 3 uses a separate weibo helper with its own initialisation.
			activity.initWeiboSdk();
			activity.weiboShareHelper.share(activity.shareParams);
			break;
		}
		// Runs for every message, unknown types included, so the panel always closes once a
		// message arrives.
		activity.dismiss();
	}
}
