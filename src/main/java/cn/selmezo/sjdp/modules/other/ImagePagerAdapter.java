/*
 * Serves the fragments already built in activity.imageItems; FragmentPagerAdapter keeps pages it
 * has added in the FragmentManager, so getItem is asked only for pages not yet added.
 */
package cn.selmezo.sjdp.modules.other;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 每页一个 ImageItem，顺序与图片地址相同
 */
class ImagePagerAdapter extends FragmentPagerAdapter {
	final ImageViewActivity activity;

	ImagePagerAdapter(ImageViewActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// The cast is needed because imageItems is a raw list.
		return (Fragment) activity.imageItems.get(position);
	}

	@Override
	public int getCount() {
		return activity.imageItems.size();
	}
}
