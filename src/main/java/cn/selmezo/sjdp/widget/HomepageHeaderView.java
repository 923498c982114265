/*
 * Builds the homepage header: a banner pager sized to the screen width, an indicator-dot row,
 * three tab layouts and an optional dropdown. Banner data in bannerBeans is turned into pages and
 * dots by refreshBanners, which HeaderMessageHandler calls; BannerScrollThread and
 * BannerPageHandler then step currentPage through pageViews. The package-private fields are state
 * shared with those helper classes and listeners. setupDropdown must be called before hideDropdown
 * or the back key can act on the dropdown, because it supplies the container, lists, adapter and
 * data.
 */
package cn.selmezo.sjdp.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.GuidePagerAdapter;
import cn.selmezo.sjdp.config.AppStorageConfig;
import cn.selmezo.sjdp.entity.BannerProjectBean;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HomepageHeaderView extends LinearLayout {
	private View headerView;// 头布局
	SlideableViewPager viewPager;// 可左右滚动的viewpager
	private RelativeLayout viewPagerContainer;// 可左右滚动的viewpager的容器
	LinearLayout pointLayout;
	PressedLayout categoryLayout;
	PressedLayout moneyLayout;
	PressedLayout groupLayout;
	private Thread scrollThread;
	/**
	 * Filled in by setupDropdown; it stays 0 if the status bar lookup fails.
	 */
	int statusBarHeight;// 状态栏高度
	RelativeLayout dropdownContainer;
	RelativeLayout dimOverlay;
	ListView listView1;
	ListView listView2;
	BaseAdapter listAdapter;
	/**
	 * Index of the banner page shown; BannerPageHandler advances and wraps it.
	 */
	int currentPage = 0;
	/**
	 * Start of the interval that scrollIfDue measures against the configured time.
	 */
	protected long lastAutoScrollTime = 0;
	Handler pageTurnHandler;
	Handler dataHandler;
	List<BannerProjectBean> bannerBeans;
	/**
	 * While true, scrollIfDue starts no load thread.
	 */
	protected boolean scrollDisabled = false;
	/**
	 * While true, hideDropdown starts no collapse animation.
	 */
	boolean animating = false;
	View selectedTab = null;
	/**
	 * Receives the messages built by sendDataMessage.
	 */
	private Handler uiHandler = new ExpandListHandler(this);
	/**
	 * Replaced by setupDropdown; hideDropdown only animates while it is non-null.
	 */
	List dataList = new ArrayList();



	/**
	 * The handlers use Handler's default constructor, so they bind to the constructing thread's
	 * looper and their messages run there; they must exist before initViews.
	 */
	public HomepageHeaderView(Context context) {
		super(context);
		pageViews = new ArrayList<View>();
		pageTurnHandler = new BannerPageHandler(this);
		dataHandler = new HeaderMessageHandler(this);
		bannerBeans = new ArrayList<BannerProjectBean>();
		initViews();
	}

	/**
	 * Reads the id of the internal status_bar_height dimen by reflection and resolves it to
	 * pixels; any failure is logged and 0 is returned.
	 */
	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * 向UIHandler发送消息，list是要显示的数据列表，obj是附带的View
	 */
	final void sendDataMessage(List list, View obj) {
		// The list travels in a Bundle as a Serializable, so it must implement Serializable or
		// this cast throws ClassCastException.
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", (Serializable) list);
		message.setData(bundle);
		message.obj = obj;
		uiHandler.sendMessage(message);
	}

	private void initViews() {
		// Inflating with this as root attaches the layout to this view. findViews must run before
		// the other two steps, because both use the views it finds.
		headerView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_homepage_header, this);
		findViews();
		setupBannerLayout();
		bindListeners();
	}

	private void findViews() {
		viewPager = (SlideableViewPager) headerView
				.findViewById(R.id.homepage_header_viewpager);
		viewPagerContainer = (RelativeLayout) headerView
				.findViewById(R.id.homepage_header_viewpager_rl);
		pointLayout = (LinearLayout) headerView
				.findViewById(R.id.homepage_header_viewpager_point_ll);
		categoryLayout = (PressedLayout) headerView
				.findViewById(R.id.homepage_header_catagory_pl);
		moneyLayout = (PressedLayout) headerView
				.findViewById(R.id.homepage_header_money_pl);
		groupLayout = (PressedLayout) headerView
				.findViewById(R.id.homepage_header_group_pl);
	}

	private void setupBannerLayout() {
		DisplayMetrics outMetrics = new DisplayMetrics();// 创建了一张白纸
		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);// 给白纸设置宽高
		float windowWidth = outMetrics.widthPixels;
		Bitmap bannerSample = BitmapFactory.decodeResource(getResources(),
				R.drawable.exmaple_banner);
		// Scales the sample banner to the screen width and keeps its aspect ratio: a 1080-px
		// screen and a 720×300 sample give 1.5 × 300 = 450 px.
		int bannerHeight = (int) ((windowWidth / (float) bannerSample
				.getWidth()) * (float) bannerSample.getHeight());
		viewPager.getLayoutParams().height = bannerHeight;
		viewPagerContainer.getLayoutParams().height = bannerHeight;
		// A single placeholder page gives the pager an adapter before any banner data arrives;
		// with one page BannerPageHandler never advances.
		pageViews = new ArrayList<View>();
		BannerImageView head = new BannerImageView(getContext());
		pageViews.add(head);
		GuidePagerAdapter pagerAdapter=new GuidePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
	}

	private void bindListeners() {
		categoryLayout.setOnClickListener(new FirstTabClickListener(this));
		moneyLayout.setOnClickListener(new SecondTabClickListener(this));
		groupLayout.setOnClickListener(new ThirdTabClickListener(this));
	}

	/**
	 * Does nothing when there is no banner data. Each bean gets its own page and dot, but only the
	 * first page is handed its bean here.
	 */
	final void refreshBanners() {
		if (bannerBeans != null && bannerBeans.size() > 0) {
			pageViews = new ArrayList<View>();
			for (BannerProjectBean b : bannerBeans) {
				BannerImageView bannerImageView = new BannerImageView(getContext());
				pageViews.add(bannerImageView);
			}
			GuidePagerAdapter pagerAdapter=new GuidePagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
	    	viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	    	// Clearing the old dots first keeps a repeated refresh from adding duplicates.
	    	pointLayout.removeAllViews();
			// 空点图片(不被选中)
			Bitmap normalPointBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.point_normal);
			for (int i = 0; i < pageViews.size(); i++) {
				ImageView point = new ImageView(getContext());
				LinearLayout.LayoutParams lyparams = new LinearLayout.LayoutParams(
						normalPointBitmap.getWidth(), normalPointBitmap.getHeight());
				lyparams.leftMargin = 3;
				lyparams.rightMargin = 3;
				point.setLayoutParams(lyparams);
				point.setBackgroundResource(R.drawable.point_normal);
				pointLayout.addView(point);	
			}
			// The first dot starts highlighted and is remembered as activePoint.
			ImageView point1 = (ImageView) pointLayout.getChildAt(0);
			point1.setBackgroundResource(R.drawable.point_read);
			activePoint = point1;
			// Kept across refreshes, so at most one instance is created.
			if (scrollThread == null) {
				scrollThread = new BannerScrollThread(this, "vpThread");
			}

			BannerImageView currentImage = (BannerImageView) pageViews
					.get(0);
			currentImage.setInternetData(bannerBeans.get(0));
		}

	}

	/**
	 * 计算是否到了滚动的时间，如果是，就新起一个线程装载banner
	 */
	public void scrollIfDue() {
		// Starts a new load thread on every call once the elapsed time reaches the configured
		// value, unless scrolling is disabled.
		if (System.currentTimeMillis() - lastAutoScrollTime >= AppStorageConfig.lastSyncTime
				&& !scrollDisabled) {
			BannerLoadThread td = new BannerLoadThread(this);
			td.start();
		}
	}
	
	/**
	 * The indicator dot currently highlighted.
	 */
	ImageView activePoint;
	public void setupDropdown(RelativeLayout dropdownContainer,
			ListView listView1, BaseAdapter listAdapter, List dataList,
			ListView listView2) {
		this.dropdownContainer = dropdownContainer;
		this.dataList = dataList;
		this.listAdapter = listAdapter;
		this.listView1 = listView1;
		this.listView2 = listView2;
		// Adds a clickable overlay, 500 px tall and full width, that closes the dropdown when
		// tapped.
		dimOverlay = new RelativeLayout(getContext());
		dimOverlay.setOnClickListener(new HeaderClickListener(this));
		this.dropdownContainer.addView(dimOverlay);
		dimOverlay.getLayoutParams().width = LayoutParams.MATCH_PARENT;
		dimOverlay.getLayoutParams().height = 500;
		statusBarHeight = getStatusBarHeight(getContext());
	}

	public void attachPagerToList(DispatchChildListView list1) {
		list1.addCallback(viewPager);
	}

	public void attachPagerToHost(ViewSwitcher host) {
		host.setSlideable(viewPager);
	}

	/**
	 * 是否没有banner
	 */
	public boolean isBannerEmpty() {
		// A null list counts as empty.
		if (bannerBeans == null || bannerBeans.size() <= 0)
			return true;
		return false;
	}

	public void hideDropdown() {
		// Tab selection is cleared every time, even when no animation runs.
		moneyLayout.setSelected(false);
		groupLayout.setSelected(false);
		categoryLayout.setSelected(false);
		// Animates only once setupDropdown has supplied every part, no animation is running and
		// the container is not GONE.
		if (dropdownContainer != null && dataList != null
				&& listAdapter != null && listView1 != null && !animating
				&& dropdownContainer.getVisibility() != View.GONE) {
			// A pivot of 0 makes the list shrink toward its top edge over 300 ms.
			ViewHelper.setPivotY(listView1, 0);
			ObjectAnimator animator = ObjectAnimator.ofFloat(listView1,
					"scaleY", 1f, 0f);
			animator.addListener(new DropdownHideListener(this));

			animator.setDuration(300);
			animator.start();
		}
	}

	/**
	 * 按下返回键时，如果下拉列表正在显示，就关闭它
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// The back key is consumed, returning true, only when it closes a visible dropdown;
		// otherwise default handling decides.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (dropdownContainer != null
					&& dropdownContainer.getVisibility() != View.GONE) {
				hideDropdown();
				b = true;
			} else {
				b = super.onKeyDown(keyCode, event);
			}
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	/**
	 * Replaced with a new list on each refresh rather than changed in place; BannerPageHandler
	 * reads its size.
	 */
	List pageViews; // 头部滚动图片
}
