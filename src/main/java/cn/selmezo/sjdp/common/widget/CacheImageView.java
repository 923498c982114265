/*
 * Wraps ImageView so every instance loads its picture through the shared ImageLoader singleton,
 * using one prebuilt set of display options and a FadeInImageListener. All three constructors call
 * initOptions, which fills imageLoader, optionsBuilder, displayOptions and loadingListener before
 * any load can run. Subclasses override initOptions to change the builder and rebuild
 * displayOptions. loadImage always uses those defaults, while loadImageWithOptions lets a caller
 * replace the options or the listener for a single call.
 */
package cn.selmezo.sjdp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import cn.selmezo.sjdp.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class CacheImageView extends ImageView{
	protected ImageLoader imageLoader;
	protected DisplayImageOptions displayOptions;
	/**
	 * Kept as a field so a subclass can keep changing the same builder after super.initOptions and
	 * then call build again.
	 */
	protected DisplayImageOptions.Builder optionsBuilder;
	protected FadeInImageListener loadingListener;
	public CacheImageView(Context context) {
		super(context);
		initOptions();
	}
	
	public CacheImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initOptions();
	}
	
	public CacheImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initOptions();
	}
	protected void initOptions(){
		imageLoader = ImageLoader.getInstance();		
		optionsBuilder = new DisplayImageOptions.Builder();
		// Each load waits 1000 ms before it starts and is cached in memory and on disk. The bitmap
		// is decoded with power-of-two subsampling, and the view is not cleared before a load; the
		// placeholder drawable is shown while the load runs.
		displayOptions = optionsBuilder
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.delayBeforeLoading(1000)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(false)
				.showImageOnLoading(R.drawable.main_list_defualt)
				.displayer(new SimpleBitmapDisplayer())
				.build();
		loadingListener = new FadeInImageListener();
	}
	public void loadImage(String uri){
		Log.i("load", uri);
		imageLoader.displayImage(uri, this, displayOptions, loadingListener);
	}
	public void loadImageWithOptions(String uri, DisplayImageOptions options, FadeInImageListener listener) {
		// A null argument falls back to this view's default, so passing null for both acts like
		// loadImage except that nothing is logged.
		DisplayImageOptions opt = (options == null) ? displayOptions : options;
		FadeInImageListener list = (listener == null) ? loadingListener : listener;
		imageLoader.displayImage(uri, this, opt, list);
	}	
	
}
