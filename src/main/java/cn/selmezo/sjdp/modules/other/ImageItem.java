/*
 * One page of the image viewer: a Fragment whose view is a single ImageView that Universal Image
 * Loader fills from url.
 */
package cn.selmezo.sjdp.modules.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片浏览中的一页：按 url 显示一张图片
 */
public class ImageItem extends Fragment {
	/**
	 * Set through setUrl before the view is created; it is a plain field, so it is not in the
	 * fragment's arguments when the system recreates the fragment.
	 */
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ImageView imageView = new ImageView(getActivity());
		// FIT_CENTER shows the whole image scaled to fit, keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Loads in the background through the global ImageLoader instance, which must already be
		// initialised.
		ImageLoader.getInstance().displayImage(url, imageView);
		return imageView;
	}
}
