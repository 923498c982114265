/*
 * Handler that, on any message, applies the RoundImageView's stored bitmap if there is one; it
 * runs on the looper of the thread that created it.
 */
package cn.selmezo.sjdp.common.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the bitmap that RoundImageLoadingListener kept, on the UI thread.
 */
class RoundImageHandler extends Handler {
	final RoundImageView owner;

	RoundImageHandler(RoundImageView owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.bitmap != null) {
			owner.setImageBitmap(owner.bitmap);
		}
	}
}
