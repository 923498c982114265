/*
 * Shows the user's collections as three swipeable pages under three tabs, with an image cursor
 * under the tabs. onCreate sets the layout, then initCursor sizes and places the cursor, initViews
 * binds the title bar and gives each tab a CollectionTabClickListener carrying this activity and
 * its page index 0 to 2, and initViewPager fills the pager and attaches the page-change and back
 * listeners. initViewPager reads viewPager, firstTab and backButton, which initViews assigns, so
 * that call order must stay. The first focus callback clicks the first tab once.
 */
package cn.selmezo.sjdp.modules.user.activity.fragmentactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity2;
import cn.selmezo.sjdp.modules.user.adapter.TabFragmentAdapter;
import cn.selmezo.sjdp.modules.user.fragment.CollectionBbsFragment;
import cn.selmezo.sjdp.modules.user.fragment.CollectionProjectFragment;
import cn.selmezo.sjdp.modules.user.fragment.CollectionTopicFragment;
import cn.selmezo.sjdp.modules.user.util.ScreenUtils;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import java.util.ArrayList;

/**
 * <p>
 * 类功能描述：我的收藏列表
 * </p>
 * 
 */
public class MyCollectionActivity extends BaseActivity2 {

	// Top View
	private ImageView backButton;
	private TextView titleText;

	TextView firstTab, secondTab, thirdTab;
	ViewPager viewPager;// 页卡内容
	ImageView cursorLine;

	/**
	 * Set once by initCursor; package-private like the views, so other classes in this package can
	 * read them.
	 */
	int cursorWidth;
	int cursorOffset;
	int currentIndex = 0;

	/**
	 * Cleared after the first onWindowFocusChanged call, so the automatic tab click happens once
	 * per instance.
	 */
	protected boolean needsInitialClick = true;

	/**
	 * Needs setContentView first, since it looks up the cursor in the inflated layout.
	 */
	private void initCursor() {
		cursorLine = (ImageView) findViewById(R.id.iv_bottom_line1);

		int screenWidth = ScreenUtils.getScreenWidth(this);
		Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wdp_hd);
		// scale cursor bitmap to a quarter of the screen width
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth / 4, 5, true);
		cursorLine.setImageBitmap(scaledBitmap);
		cursorWidth = scaledBitmap.getWidth();
		// Centres the cursor in the first of three tab columns: a 1080-pixel screen gives a
		// 270-pixel cursor and a margin of (360 - 270) / 2 = 45.
		cursorOffset = (screenWidth / 3 - cursorWidth) / 2;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(cursorOffset, 0, 0, 0);// 设置位置
		cursorLine.setLayoutParams(layoutParams);
	}

	protected void initViews() {
		backButton = (ImageView) findViewById(R.id.title_left_iv);
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("我的收藏");

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		firstTab = (TextView) findViewById(R.id.creator_college_top_bt1);
		secondTab = (TextView) findViewById(R.id.creator_college_top_bt2);
		thirdTab = (TextView) findViewById(R.id.creator_college_top_bt3);

		firstTab.setOnClickListener(new CollectionTabClickListener(this, 0));
		secondTab.setOnClickListener(new CollectionTabClickListener(this, 1));
		thirdTab.setOnClickListener(new CollectionTabClickListener(this, 2));

	}

	/**
	 * List order fixes page indexes 0 to 2, matching the indexes handed to the tab listeners; the
	 * first tab is coloured here because page 0 shows before any listener is attached.
	 */
	public void initViewPager() {
		ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();

		CollectionTopicFragment itemFragment1 = new CollectionTopicFragment();
		CollectionBbsFragment itemFragment2 = new CollectionBbsFragment();
		CollectionProjectFragment itemFragment3 = new CollectionProjectFragment();

		fragmentsList.add(itemFragment1);
		fragmentsList.add(itemFragment2);
		fragmentsList.add(itemFragment3);

		TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentsList);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setCurrentItem(0);
		firstTab.setTextColor(getResources().getColor(R.color.zz_light_blue));

		// Registered after setCurrentItem(0), so selecting the initial page does not reach this
		// listener.
		viewPager.setOnPageChangeListener(new CollectionPageChangeListener(this));
		backButton.setOnClickListener(new CollectionBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_mycollection_list);
		initCursor();
		initViews();
		initViewPager();

		// 统计页面跳转
		UserActionTracker.recordAction(getApplicationContext(), "69");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		/*
		 * 第一次获得焦点时自动点击第一个标签
		 */
		if (needsInitialClick) {
			// Fires the first tab's listener with index 0; hasFocus is not checked, so this runs
			// on the first call whichever way focus changed.
			findViewById(R.id.creator_college_top_bt1).performClick();
			needsInitialClick = false;
		}
	}

}
