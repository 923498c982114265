/*
 * Shows a paged banner strip with indicator dots, sized to a fixed image aspect ratio. Each
 * constructor inflates the layout, sets the pager height from the screen width and installs one
 * blank placeholder page. setBanners then builds one page and one dot per bean, highlights the
 * first dot and fills only the first page with its bean. A null or empty list hides the view
 * instead.
 */
package cn.selmezo.sjdp.modules.project.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.widget.BannerImageView;
import cn.selmezo.sjdp.entity.BannerProjectBean;
import cn.selmezo.sjdp.common.widget.SlideableViewPager;

import com.fennolio.bal.adapter.BaseViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面顶部的轮播广告视图
 */
public class MoreAdHeaderView extends RelativeLayout {

	private View contentView;
	private SlideableViewPager viewPager;
	/**
	 * The dot currently drawn with point_read; setBanners resets it to the first dot.
	 */
	ImageView selectedPoint;
	LinearLayout pointsContainer;
	private RelativeLayout viewPagerContainer;

	int currentPosition = 0;
	List banners = new ArrayList();// 轮播广告的数据列表
	/**
	 * Both initBannerHeight and setBanners replace this with a new list rather than clearing it.
	 */
	List bannerViews = new ArrayList();// viewPager的数据源

	public MoreAdHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public MoreAdHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoreAdHeaderView(Context context) {
		super(context);
		init();
	}

	/**
	 * findViews must come first, because initBannerHeight reads viewPager and viewPagerContainer,
	 * which findViews assigns.
	 */
	protected void init() {
		findViews();
		initBannerHeight();
	}

	/**
	 * The list is kept as given and its elements are cast to BannerProjectBean. A null or empty
	 * list only hides the view and leaves the earlier pages and dots as they were.
	 */
	public void setBanners(List objs) {
		banners = objs;
		if (banners != null && banners.size() > 0) {
			setVisibility(View.VISIBLE);
			bannerViews = new ArrayList();
			// Only the count of beans matters in this loop; each bean gets an empty page.
			for (BannerProjectBean banner : (List<BannerProjectBean>) banners) {
				BannerImageView bannerView = new BannerImageView(getContext());
				bannerViews.add(bannerView);
			}

			BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(bannerViews);
			viewPager.setAdapter(adapter);
			viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));

			// 设置圆点
			pointsContainer.removeAllViews();

			// 先添加默认的正常
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.point_normal);
			LinearLayout.LayoutParams lpn = null;
			for (int i = 0; i < bannerViews.size(); i++) {
				ImageView imageView = new ImageView(getContext());
				// Each dot takes the pixel size of the decoded point_normal bitmap, plus 3px on
				// each side.
				lpn = new LinearLayout.LayoutParams(bmp.getWidth(), bmp.getHeight());
				lpn.leftMargin = 3;
				lpn.rightMargin = 3;
				imageView.setLayoutParams(lpn);
				imageView.setBackgroundResource(R.drawable.point_normal);
				pointsContainer.addView(imageView);
			}

			// 设置第一个小圆点为选中状态
			ImageView firstPoint = (ImageView) pointsContainer.getChildAt(0);
			firstPoint.setBackgroundResource(R.drawable.point_read);
			selectedPoint = firstPoint;
			((BannerImageView) bannerViews.get(0)).setInternetData((BannerProjectBean) banners.get(0));


		} else {
			setVisibility(View.GONE);
		}
	}

	protected void findViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Passing this view as the root attaches the layout to it, so contentView is this view
		// itself.
		contentView = inflater.inflate(R.layout.view_more_adheader, this);
		viewPager = (SlideableViewPager) contentView.findViewById(R.id.more_adheader_topbanner_vp);
		viewPagerContainer = (RelativeLayout) contentView.findViewById(R.id.more_adheader_viewpager_rl);
		pointsContainer = (LinearLayout) contentView.findViewById(R.id.more_adheader_toppoints_ll);
	}

	/**
	 * The context must be an Activity or the cast throws. The height keeps the aspect ratio of
	 * sy_cst750 at 70% of screen width: a 1080px screen with a 750×300 bitmap gives 756 / 750 ×
	 * 300 = 302.4, which becomes 302.
	 */
	protected void initBannerHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
		float pageWidth = dm.widthPixels * 0.7f;
		Bitmap defaultBanner = BitmapFactory.decodeResource(getResources(),
				R.drawable.sy_cst750);
		float height = pageWidth / defaultBanner.getWidth() * defaultBanner.getHeight();
		defaultBanner.recycle();
		viewPager.getLayoutParams().height = (int) height;
		viewPagerContainer.getLayoutParams().height = (int) height;
		// 设置默认展示的广告
		bannerViews = new ArrayList();
		// This blank page stays in the pager until setBanners supplies data.
		BannerImageView firstBanner = new BannerImageView(getContext());
		bannerViews.add(firstBanner);
		BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(bannerViews);
		viewPager.setAdapter(adapter);
	}

}
