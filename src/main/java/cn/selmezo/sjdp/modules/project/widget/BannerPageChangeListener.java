/*
 * When a page is selected, moves the dot highlight and loads that page's banner image. Scroll
 * callbacks are ignored.
 */
package cn.selmezo.sjdp.modules.project.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.BannerProjectBean;
import cn.selmezo.sjdp.widget.BannerImageView;

/**
 * 翻页时移动选中的圆点，并加载该页广告的图片
 */
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final MoreAdHeaderView headerView;

	BannerPageChangeListener(MoreAdHeaderView headerView) {
		this.headerView = headerView;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The pointsContainer children, bannerViews and banners are all indexed by page position,
		// so they must hold the same number of entries.
		headerView.currentPosition = position;
		// selectedPoint is null before the first selection, so only an existing highlight is
		// cleared.
		if (headerView.selectedPoint != null) {
			headerView.selectedPoint.setBackgroundResource(R.drawable.point_normal);
		}
		ImageView point = (ImageView) headerView.pointsContainer.getChildAt(position);
		point.setBackgroundResource(R.drawable.point_read);
		// The point is remembered so the next selection can reset it. A page's image is loaded
		// only once that page is shown.
		headerView.selectedPoint = point;
		((BannerImageView) headerView.bannerViews.get(position))
				.setInternetData((BannerProjectBean) headerView.banners.get(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
