/*
 * Image-load callback used while sharing. Failure and success both dismiss the loading dialog and
 * post the share type to the activity's handler, and that handler performs the share. On success
 * with a non-null image, the bitmap is added to shareParams first.
 */
package cn.selmezo.sjdp.modules.other;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 分享图片加载完成后放入 shareParams 的 "bitmap"，再按类型分享；加载失败时用默认图标分享
 */
class CommentItemClickListener implements ImageLoadingListener {
	final ShareActivity activity;
	/**
	 * Share type from 0 to 3, sent unchanged as the message's what.
	 */
	final int type;

	CommentItemClickListener(ShareActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		activity.loadingDialog.dismiss();
		// The share still goes ahead, just without a bitmap.
		activity.handler.sendEmptyMessage(type);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		activity.loadingDialog.dismiss();
		// A null image is treated like a failure, so no bitmap key is added.
		if (loadedImage != null) {
			activity.shareParams.put("bitmap", loadedImage);
		}
		activity.handler.sendEmptyMessage(type);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// Cancellation only closes the dialog; no message is posted, so nothing is shared.
		activity.loadingDialog.dismiss();
	}
}
