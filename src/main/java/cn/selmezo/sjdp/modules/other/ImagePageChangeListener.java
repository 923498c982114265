/*
 * Keeps ImageViewActivity's current page index and shows it as a page number that starts at 1.
 */
package cn.selmezo.sjdp.modules.other;

import android.support.v4.view.ViewPager;

/**
 * 翻页时更新当前页码（从1开始）
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	final ImageViewActivity activity;

	ImagePageChangeListener(ImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
		// Positions start at 0, so position 0 shows 1 and position 4 shows 5.
		activity.currentPageTv.setText(String.valueOf(position + 1));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
