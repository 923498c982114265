package cn.selmezo.sjdp.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.entity.BannerProjectBean;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomepageHeaderView owner;

    BannerPageChangeListener(HomepageHeaderView headerView) {
        this.owner = headerView;
    }

    @Override
    public void onPageSelected(int index) {
        this.owner.currentPage = index;
        // Null before the first page is selected.
        if(this.owner.activePoint != null) {
            this.owner.activePoint.setBackgroundResource(R.drawable.point_normal);
        }

        // There must be one indicator child per page, in page order. pageViews and bannerBeans
        // must match that order too, because each image loads only when its page is selected.
        ImageView imageView = (ImageView)this.owner.pointLayout.getChildAt(index);
        imageView.setBackgroundResource(R.drawable.point_read);
        this.owner.activePoint = imageView;

        ((BannerImageView)this.owner.pageViews.get(index)).setInternetData((BannerProjectBean) this.owner.bannerBeans.get(index));

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
