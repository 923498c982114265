/*
 * Shows a category browser: a fixed list of categories, a grid for the chosen one, an ad header,
 * and a search box that opens ProjectSortListActivity. Choosing a category records it, shows the
 * loading view and starts LoadDataTask on a new thread. onCreate must fill the categories and
 * create resultHandler before initData, because initData selects position 0 at once and so starts
 * the first load.
 */
package cn.selmezo.sjdp.modules.project;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.base.UserActionCache;
import cn.selmezo.sjdp.entity.UserAction;
import cn.selmezo.sjdp.common.widget.LoadingView;
import cn.selmezo.sjdp.base.SwipeBackActivity;
import cn.selmezo.sjdp.modules.project.widget.MoreAdHeaderView;

import com.fennolio.bal.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends SwipeBackActivity {

	private ImageView backIv;

	TextView titleTv;
	EditText searchEt;
	FirstListAdapter categoryAdapter;
	GridView secondLevelGv;
	LoadingView loadingView;
	MoreAdHeaderView adHeaderView;
	LinearLayout contentLayout;

	/**
	 * selectedCategory holds the whole entry text, a name and a number joined by ";", not just the
	 * name; position must fall inside categories, or get() throws.
	 */
	final void selectCategory(int position) {
		selectedIndex = position;
		selectedCategory = (String) categories.get(position);
		// Content is hidden and the loading view put in state 2 before the background load starts.
		loadingView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		loadingView.setState(2);
		loadData();
	}

	final void startSearch(String keyword) {
		// Hides the keyboard before leaving so it does not stay open over the next screen.
		InputMethodManager inputMethodmanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodmanager.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
		Intent sIntent = new Intent(this, ProjectSortListActivity.class);
		Bundle bundle = new Bundle();
		// The keyword also serves as the next screen's title.
		bundle.putString("keyword", keyword);
		bundle.putString("title", keyword);
		sIntent.putExtras(bundle);
		startActivity(sIntent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Records a UserAction of "27", the keyword and the current time in milliseconds as a
		// string.
		UserActionCache.add(new UserAction("27", keyword, String.valueOf(System.currentTimeMillis())));
	}

	int selectedIndex = 0;
	String selectedCategory = "";
	List categories = new ArrayList();

	private void fillCategories() {
		// Rebuilds the list from scratch, so calling it twice gives no duplicates. List order is
		// the position order that selectCategory uses, and each entry is a name and a number
		// separated by ";".
		categories = new ArrayList();
		// 热门
		categories.add("热门;999");
		// 餐饮
		categories.add("餐饮;186");
		// 服装
		categories.add("服装;185");
		// 家居
		categories.add("家居;188");
		// 孕婴童
		categories.add("孕婴童;174");
		// 环保
		categories.add("环保;192");
		// 服务
		categories.add("服务;190");
		// 美容
		categories.add("美容;187");
		// 家纺
		categories.add("家纺;179");
		// 建材
		categories.add("建材;180");
		// 教育
		categories.add("教育;191");
		// 珠宝
		categories.add("珠宝;175");
		// 干洗
		categories.add("干洗;183");
		// 零售
		categories.add("零售;184");
		// 饰品
		categories.add("饰品;177");
		// 小商品
		categories.add("小商品;189");
		// 设备
		categories.add("设备;181");
		// 保健
		categories.add("保健;176");
		// 汽车
		categories.add("汽车;182");
	}

	private void initTitleBar() {
		backIv.setOnClickListener(new BackClickListener(this));
		titleTv.setText("全部分类");
	}

	private void initFirstList() {
		// Removes the row dividers.
		firstLevelLv.setDivider(null);
		categoryAdapter = new FirstListAdapter(this);
		firstLevelLv.setAdapter(categoryAdapter);
		firstLevelLv.setVerticalScrollBarEnabled(false);
	}

	private ListView firstLevelLv;

	private void initSecondGrid() {
		secondLevelGv.setAdapter(new SecondGridAdapter(this));
	}

	private void initSearch() {
		searchEt.setOnEditorActionListener(new SearchActionListener(this));
	}

	private void initLoading() {
		loadingView.setOnClickListener(new CategoryRetryClickListener(this));
		loadingView.setOnStateChangeListener(new StateChangeListener(this));
	}

	protected void initViews() {
		backIv = (ImageView) findViewById(R.id.title_left_iv);
		titleTv = (TextView) findViewById(R.id.title_middle_tv);
		searchEt = (EditText) findViewById(R.id.more_search_et);
		firstLevelLv = (ListView) findViewById(R.id.more_fst_lv);
		secondLevelGv = (GridView) findViewById(R.id.more_sec_gv);
		loadingView = (LoadingView) findViewById(R.id.more_sec_loading_lv);
		adHeaderView = (MoreAdHeaderView) findViewById(R.id.more_sec_adhv);
		contentLayout = (LinearLayout) findViewById(R.id.more_sec_ll);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new MoreHandler(this);
	Handler resultHandler;

	List dataList = new ArrayList();
	List itemList = new ArrayList();
	List resultList = new ArrayList();

	@SuppressLint("HandlerLeak")
	protected void initHandler() {
		// Runs in onCreate before initData, which starts the first load.
		resultHandler = new ResultHandler(this);

	}

	protected void loadData() {
		new Thread(new LoadDataTask(this)).start();
	}

	protected void initData() {
		swipeEnabled = false;
		// HttpUtil.timeout is static, so the value 5000 applies to every later HttpUtil call in
		// the app, not just this screen.
		HttpUtil.timeout = 5000;
		initFirstList();
		initSecondGrid();
		initSearch();
		initLoading();
		// Selecting position 0 starts the first load right away, so categories must already be
		// filled and the views bound.
		selectCategory(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more);
		// Categories and resultHandler are set up first, then views are bound before initTitleBar
		// and initData use them.
		fillCategories();
		initHandler();
		initViews();
		initTitleBar();
		initData();
	}

}
