/*
 * Shows the user's comments as three swipeable pages under three tabs, with an image cursor
 * beneath them. onCreate sets the layout, then initCursor sizes and places the cursor, initViews
 * binds the title bar and gives each tab a CommentTabClickListener carrying this activity and page
 * index 0 to 2, and initViewPager fills the pager and attaches the page-change and back listeners.
 * initViewPager uses viewPager, firstTab and backButton assigned by initViews, so the calls must
 * stay in that order. The hardware back key finishes the page with a slide animation.
 */
package cn.selmezo.sjdp.modules.user.activity.fragmentactivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.modules.base.BaseActivity2;
import cn.selmezo.sjdp.modules.user.adapter.TabFragmentAdapter;
import cn.selmezo.sjdp.modules.user.fragment.CommentBbsFragment;
import cn.selmezo.sjdp.modules.user.fragment.CommentProjectFragment;
import cn.selmezo.sjdp.modules.user.fragment.CommentTopicFragment;
import cn.selmezo.sjdp.modules.user.util.ScreenUtils;
import cn.selmezo.sjdp.modules.useraction.UserActionTracker;

import java.util.ArrayList;

public class MyCommentListActivity extends BaseActivity2 {

	private TextView titleText;
	private ImageView backButton;
	
	TextView firstTab, secondTab, thirdTab;
	ViewPager viewPager;// 页卡内容
	ImageView cursorLine;

	/**
	 * Set once by initCursor and package-private, so other classes in this package can read them
	 * along with the views.
	 */
	int cursorWidth;
	int cursorOffset;
	int currentIndex = 0;

	// 初始化游标
	private void initCursor() {
		// Must run after setContentView, because the cursor is looked up in the inflated layout.
		cursorLine = (ImageView) findViewById(R.id.iv_bottom_line);

		int screenWidth = ScreenUtils.getScreenWidth(this);
		Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wdp_hd);
		// scale cursor bitmap to a quarter of the screen width
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth / 4, 5, true);
		cursorLine.setImageBitmap(scaledBitmap);
		cursorWidth = scaledBitmap.getWidth();
		// Centres a quarter-width cursor in a third-width column: on a 720-pixel screen the cursor
		// is 180 wide and the margin is (240 - 180) / 2 = 30.
		cursorOffset = (screenWidth / 3 - cursorWidth) / 2;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(cursorOffset, 0, 0, 0);// 设置位置
		cursorLine.setLayoutParams(layoutParams);
	}

	/*
	 * 初始化标题栏和标签
	 */
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_middle_tv);
		titleText.setText("我的点评");
		backButton = (ImageView) findViewById(R.id.title_left_iv);

		viewPager = (ViewPager) findViewById(R.id.viewpager);// 页卡内容

		firstTab = (TextView) findViewById(R.id.creator_college_top_bt1);
		secondTab = (TextView) findViewById(R.id.creator_college_top_bt2);
		thirdTab = (TextView) findViewById(R.id.creator_college_top_bt3);

		// Each listener gets this activity plus the page index its tab stands for, 0 to 2.
		firstTab.setOnClickListener(new CommentTabClickListener(this, 0));
		secondTab.setOnClickListener(new CommentTabClickListener(this, 1));
		thirdTab.setOnClickListener(new CommentTabClickListener(this, 2));

	}
	/**
	 * 初始化ViewPager显示的Fragments、tablayout
	 */
	protected void initViewPager() {
		// 加入三个列表
		ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
		// Fragment order sets pages 0, 1 and 2 and must match the tab indexes given above.
		CommentTopicFragment itemFragment1 = new CommentTopicFragment();
		CommentBbsFragment itemFragment2 = new CommentBbsFragment();
		CommentProjectFragment itemFragment3 = new CommentProjectFragment();

		fragmentsList.add(itemFragment1);
		fragmentsList.add(itemFragment2);
		fragmentsList.add(itemFragment3);

		TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentsList);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setCurrentItem(0);
		// Page 0 is shown before the page listener exists, so the first tab is highlighted
		// directly here.
		firstTab.setTextColor(getResources().getColor(R.color.zz_light_blue));

		// Registered after setCurrentItem(0), so the initial selection does not reach it.
		viewPager.setOnPageChangeListener(new CommentPageChangeListener(this));
		backButton.setOnClickListener(new CommentBackClickListener(this));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_comment_list);
		
		initCursor();
		initViews();
		initViewPager();

		/*
		 * 统计页面跳转
		 */
		UserActionTracker.recordAction(getApplicationContext(), "68");
	}
	
	/**
	 * 返回键时结束页面并播放退出动画
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reads the key code from the event rather than the keyCode argument; returning true
		// consumes the press, and overridePendingTransition right after finish sets the exit
		// animation, while other keys go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

}
