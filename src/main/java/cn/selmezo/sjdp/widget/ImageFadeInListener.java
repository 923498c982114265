/*
 * Fades a loaded bitmap in the first time its URL is displayed; later loads of the same URL show
 * without the animation, and null bitmaps are ignored.
 */
package cn.selmezo.sjdp.widget;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.selmezo.sjdp.common.widget.CacheImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ImageFadeInListener extends SimpleImageLoadingListener {
	/**
	 * Static, so every instance shares one record of faded URLs; it only grows, by one entry per
	 * new URL.
	 */
	public static final List fadedUrls =
			Collections.synchronizedList(new LinkedList());
	@Override
	public void onLoadingComplete(final String url, final View v,
			final Bitmap bm) {
		if (bm == null)
			return;
		final ImageView imageView = (ImageView) v;
		Log.i(String.valueOf(CacheImageView.class),
				url + ",w=" + bm.getWidth() + ",h=" + bm.getHeight());

		final boolean firstDisplay = !fadedUrls.contains(url);

		if (firstDisplay) {
			FadeInBitmapDisplayer.animate(imageView, 300);
			fadedUrls.add(url);
		}
	}
}
