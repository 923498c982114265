/*
 * Shows one banner picture in the homepage header's pager. The initOptions override builds cached
 * display options with a loading placeholder, adds a fade-in listener and stretches the image to
 * fill the view. It also routes clicks to BannerClickListener. setInternetData stores the bean and
 * asks the parent's loadImage for the picture built from the bean's project id.
 */
package cn.selmezo.sjdp.widget;

import android.content.Context;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.common.widget.CacheImageView;
import cn.selmezo.sjdp.common.widget.FadeInImageListener;
import cn.selmezo.sjdp.entity.BannerProjectBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class BannerImageView extends CacheImageView {
	
	/**
	 * Null until setInternetData stores a bean.
	 */
	BannerProjectBean banner = null;
	public BannerImageView(Context context){
		super(context);
	}
	
	@Override
	protected void initOptions() {
		imageLoader = ImageLoader.getInstance();
		optionsBuilder = new DisplayImageOptions.Builder();
		// Images are cached in memory and on disk and downsampled by powers of two; the
		// placeholder shows during the one-second delay before each load starts.
		displayOptions = optionsBuilder.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).delayBeforeLoading(1000)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.banner_defualt)
				.displayer(new SimpleBitmapDisplayer()).build();
		loadingListener = new FadeInImageListener();
		this.setScaleType(ImageView.ScaleType.FIT_XY);
		this.setOnClickListener(new BannerClickListener(this));

	}
	
	public void setInternetData(BannerProjectBean bannerBean) {
		this.banner=bannerBean;
		
		// bannerBean must be non-null, because getProjectId is called on it to build the
		// item-image URL, which ends in the id and .jpg.
		loadImage("http://www.bizreview.example/dianping/custom/item-image/"+banner.getProjectId()+".jpg");
	}
	
	
	
	
}
