/*
 * Shows a screen of four tabs over a ViewPager of four pull-to-refresh article lists, each page
 * kept in a CollegeTabPage holder with its own article list and adapter. onCreate finds the views
 * first, then wires the back button, the tabs and the pages, because each later step reads the
 * view fields set by initViews. While it lives, the activity registers itself in the application's
 * alive map under its class name and removes that entry in onDestroy. Page requests go through
 * loadPage, which shares the loading flag and requestedPage with the loader thread it starts.
 */
package cn.selmezo.sjdp.activity.creator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.adapter.GuidePagerAdapter;
import cn.selmezo.sjdp.common.widget.pullrefreshview.PullToRefreshListView;

import com.fennolio.bal.application.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 创业学院
 */

public class CreatorCollegeActivity extends Activity{

	private TextView titleTv;

	ViewPager viewPager;

	private ImageView backIv;

	private GuidePagerAdapter pagerAdapter;

	private TextView topTv1, topTv2, topTv3, topTv4;

	/**
	 * Inflated page roots in creation order, handed to GuidePagerAdapter, so pager position i is
	 * the view of pageHolders index i and of tabViews index i.
	 */
	private List pageViews = new ArrayList();

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	List<CollegeTabPage> pageHolders = new ArrayList<CollegeTabPage>();

	List<TextView> tabViews = new ArrayList<TextView>();

	// 页面UI是否已经初始化过
	boolean initialized = false;

	// 页面显示条数
	int pageSize = 10;

	// 正在请求数据
	boolean loading = false;

	// 当前请求第几页
	int requestedPage = 0;
	List pageItems = new ArrayList();

	Handler handler = new CollegeMessageHandler(this);

	/**
	 * 时间格式化，输出示例：05-19 15:23
	 */
	private String formatTime(long time) {
		// A time of 0 gives an empty label; any other millisecond value is formatted in local
		// time, e.g. 19 May 15:23 gives "05-19 15:23".
		return 0L == time ? "" : dateFormat.format(new Date(time));
	}

	/**
	 * 请求指定页的数据
	 */
	void loadPage(int page) {
		// A call made while a request is running is dropped, not queued, and requestedPage keeps
		// the earlier page; this method sets loading to true but never clears it.
		if (!loading) {
			requestedPage = page;
			loading = true;
			new ArticleListLoader(this).start();
		}
	}

	/**
	 * 根据本地时间更新刷新时间
	 */
	void updateRefreshTime(PullToRefreshListView refreshView) {
		refreshView.setLastUpdatedLabel(formatTime(System.currentTimeMillis()));
	}

	/**
	 * 初始化页签点击事件
	 */
	private void initTabs() {
		// The order of these adds fixes the tab index (0 to 3), which matches the page order built
		// in initPages.
		tabViews.add(topTv1);
		tabViews.add(topTv2);
		tabViews.add(topTv3);
		tabViews.add(topTv4);
		topTv1.setOnClickListener(new CollegeFirstTabListener(this));
		topTv2.setOnClickListener(new CollegeSecondTabListener(this));
		topTv3.setOnClickListener(new CollegeThirdTabListener(this));
		topTv4.setOnClickListener(new CollegeFourthTabListener(this));
	}

	@SuppressLint("InflateParams")
	private void initPages() {
		// Exactly four pages are built, one for each of the four tab labels.
		for (int i = 0; i < 4; i++) {
			// Inflated with no parent because the pager adapter attaches the view later, which is
			// why the lint warning is suppressed.
			View v = LayoutInflater.from(this).inflate(R.layout.view_listview,
					null);
			pageViews.add(v);
			CollegeTabPage page = new CollegeTabPage(this);
			pageHolders.add(page);
			page.pageIndex = i;
			page.refreshView = (PullToRefreshListView) v
					.findViewById(R.id.normal_lv);
			// Pull-up loading is off and loading on scroll to the bottom is on, so more items are
			// requested as the list nears its end.
			page.refreshView.setPullLoadEnabled(false);
			page.refreshView.setScrollLoadEnabled(true);
			page.listView = page.refreshView.getRefreshableView();
			// The adapter wraps this same list object, so items added to page.articles appear once
			// the adapter is notified.
			page.articles = new ArrayList();
			page.adapter = new ArticleListAdapter(this, page.articles);
			page.listView.setAdapter(page.adapter);
			page.listView.setDivider(null);
			page.refreshView
					.setOnRefreshListener(new CollegePullRefreshListener(this,
							page));
			// Before any data arrives, the "last updated" label shows the time the page was built.
			updateRefreshTime(page.refreshView);
		}
		pagerAdapter = new GuidePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new CollegePageChangeListener(this));
	}

	protected void initViews() {
		titleTv = (TextView) findViewById(R.id.title_middle_tv);
		titleTv.setText("创业学院");

		backIv = (ImageView) findViewById(R.id.title_left_iv);
		viewPager = (ViewPager) findViewById(R.id.creator_college_main_lv);

		topTv1 = (TextView) findViewById(R.id.creator_college_top_tv1);
		topTv2 = (TextView) findViewById(R.id.creator_college_top_tv2);
		topTv3 = (TextView) findViewById(R.id.creator_college_top_tv3);
		topTv4 = (TextView) findViewById(R.id.creator_college_top_tv4);

	}

	protected void initListeners() {

		backIv.setOnClickListener(new CollegeBackClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Application app = getApplication();
		// The registration is keyed by class name, so a second instance replaces the first one's
		// entry, and destroying either instance removes the key.
		if (app instanceof BaseApplication) {
			if (((BaseApplication) app).getAliveHashMap() != null) {
				((BaseApplication) app).getAliveHashMap().put(
						this.getClass().getName(), this);

			}
		}

		// The window feature has to be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_creator_college);

		initViews();
		initListeners();

		initTabs();
		initPages();

		// 自动触发第一个页签的刷新
		PullToRefreshListView refreshView = ((CollegeTabPage) pageHolders
				.get(0)).refreshView;
		refreshView.doPullRefreshing(true, 500);

		// Tab 1 starts selected to match the pager's initial position 0.
		topTv1.setSelected(true);

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Application app = getApplication();
		if (app instanceof BaseApplication) {
			if (((BaseApplication) app).getAliveHashMap() != null) {
				((BaseApplication) app).getAliveHashMap().remove(
						this.getClass().getName());
			}
		}

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rv = false;
		// Back closes the screen with a slide-right transition and returns true, so the default
		// back handling in super is not run.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);

			rv = true;
		} else {
			rv = super.onKeyDown(keyCode, event);
		}
		return rv;
	}

}
