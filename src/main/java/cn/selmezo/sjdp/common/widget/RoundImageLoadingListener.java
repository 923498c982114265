/*
 * Image loader callback that stores a finished bitmap on the RoundImageView before posting an
 * empty message to its handler, which applies it; a null result changes nothing.
 */
package cn.selmezo.sjdp.common.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Keeps the loaded bitmap on the view and asks its handler to show it.
 */
class RoundImageLoadingListener extends SimpleImageLoadingListener {
	final RoundImageView owner;

	RoundImageLoadingListener(RoundImageView owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			owner.bitmap = loadedImage;
			owner.handler.sendEmptyMessage(0);
		}
	}
}
